/*
 * Wraps the DAOs of DatabaseHelper behind one shared instance. Through it, orders are read,
 * stored, updated and deleted together with their points, status, invoice, customer, service type
 * and other linked rows. saveOrder inserts an order if it is new, then copies the stored child row
 * keys onto the incoming objects so that their updates hit the existing rows. The change methods
 * load a stored row, copy selected fields onto it and write it back. Each database method catches
 * SQLException and prints it, so callers get no error beyond an empty or null result.
 */
package ir.tortarex.chabokdriver.repository.database

import android.content.Context

import ir.tortarex.chabokdriver.models.Objects.V2.InvoiceClass
import ir.tortarex.chabokdriver.models.Objects.V2.OrderClass
import ir.tortarex.chabokdriver.models.Objects.V2.OrderPointsClass
import ir.tortarex.chabokdriver.models.Objects.V2.StatusClass
import ir.tortarex.chabokdriver.view.base.IS_V3

import java.sql.SQLException

import timber.log.Timber

/**
 * The constructor is private, so instances come only from the companion and every caller shares
 * one helper.
 */
class DatabaseManager private constructor(ctx: Context) {

    /**
     * Each getXDao call may yield null, and the safe-call chains then skip that operation.
     */
    private val helper: DatabaseHelper = DatabaseHelper(ctx)

    fun getOrders(): List<OrderClass> {
        // Starting from an empty list means a SQLException returns an empty list.
        var list: List<OrderClass>? = emptyList()
        try {
            list = helper.getOrderDao()?.queryForAll()

        } catch (e: SQLException) {
            e.printStackTrace()
        }

        return list!!
    }

    /**
     * Returns null when no row has this id or when the query fails.
     */
    fun getOrderById(orderId: Int): OrderClass? {
        var oc: OrderClass? = null
        try {
            oc = helper.getOrderDao()?.queryForId(orderId)
        } catch (e: SQLException) {
            e.printStackTrace()
        }

        return oc
    }

    fun saveOrder(order: OrderClass) {
        try {
            // createIfNotExists returns the already stored row when one with the same id exists,
            // so oc carries the database's child ids rather than those of the incoming order.
            val oc = helper.getOrderDao()?.createIfNotExists(order)!!

            // An existing row is not overwritten by createIfNotExists, so is_need_receipt is
            // written explicitly.
            val updateBuilder = helper.getOrderDao()?.updateBuilder()
            updateBuilder?.where()?.eq("id", oc.id)
            updateBuilder?.updateColumnValue("is_need_receipt", order.is_need_receipt)
            updateBuilder?.update()

            // Each point is inserted if new and then gets its stop time and its return and payment
            // flags refreshed; the insert comes first so that updateOrderPoint can find the row.
            for (i in order.points.indices) {

                helper.getOrderPointsDao()?.createIfNotExists(order.points[i])

                updateOrderPoint(order.points[i])
            }

            // Copying mid from the stored child makes update target the existing status row; the
            // invoice, customer and service type below follow the same pattern.
            val status = order.status
            status.mid = oc.status.mid

            helper.getStatusDao()?.update(status)

            val invoice = order.invoice
            invoice.mid = oc.invoice.mid

            helper.getInvoiceDao()?.update(invoice)

            val customer = order.customer
            customer.mid = oc.customer.mid

            helper.getCustomerDao()?.update(customer)

            val service_type = order.service_type
            service_type.mid = oc.service_type.mid

            helper.getServiceTypeDao()?.update(service_type)

            val rate = order.rate

            // A completed order with a nonzero customer rating is removed with all its rows:
            // status "completed" with customer_rate 4 deletes it, while customer_rate 0 keeps it.
            if (rate !=null && rate.customer_rate != 0 && order.status.name == "completed") {
                deleteOrder(oc)
            }

                // payment_at and return_to are rewritten only when IS_V3 is false.
                if (IS_V3) {
                    Timber.e("NOTHING TO DO IN V3 ")
                } else {
            // payment_at holds the id of the order's payment point, or null when the order has
            // none.
            if (order.paymentAt==null){
                val updateBuilder = helper.getOrderDao()?.updateBuilder()!!
                updateBuilder.where().eq("id", oc.id)
                updateBuilder.updateColumnValue("payment_at", null)
                updateBuilder.update()

            }else{
                val updateBuilder = helper.getOrderDao()?.updateBuilder()!!
                updateBuilder.where().eq("id", oc.id)
                updateBuilder.updateColumnValue("payment_at", order.paymentAt?.id)
                updateBuilder.update()

            }
                    // return_to holds the id of the return point, or null when there is none.
                    if (order.returnTo==null){
                        val updateBuilder = helper.getOrderDao()?.updateBuilder()!!
                        updateBuilder.where().eq("id", oc.id)
                        updateBuilder.updateColumnValue("return_to", null)
                        updateBuilder.update()

                    }else{
                        val updateBuilder = helper.getOrderDao()?.updateBuilder()!!
                        updateBuilder.where().eq("id", oc.id)
                        updateBuilder.updateColumnValue("return_to", order.returnTo?.id)
                        updateBuilder.update()

                    }


                }

        } catch (e: SQLException) {
            e.printStackTrace()
        }

    }

    /**
     * Only name and title are copied onto the stored status row; an unknown order id returns with
     * no change.
     */
    fun changeStatus(orderId: Int, s: StatusClass) {
        try {
            val oc = helper.getOrderDao()?.queryForId(orderId) ?: return

            val status = oc.status
            status.name = s.name
            status.title = s.title

            helper.getStatusDao()?.update(status)
        } catch (e: SQLException) {
            e.printStackTrace()
        }

    }

    fun changeInvoice(orderId: Int, s: InvoiceClass) {

        try {
            // An unknown order id returns without touching any invoice.
            val oc: OrderClass = helper.getOrderDao()?.queryForId(orderId) ?: return


            val invoice = oc.invoice
            invoice.cash = s.cash
            invoice.cost = s.cost
            invoice.discount = s.discount
            invoice.distance = s.distance
            invoice.driver_message = s.driver_message
            invoice.stop_time = s.stop_time
            helper.getInvoiceDao()?.update(invoice)
        } catch (e: SQLException) {
            e.printStackTrace()
        }

    }

    fun changeOrderPointsStatus(orderId: Int, position: Int, status: Int) {
        try {
            // position indexes this order's points in the order queryForEq returns them; an
            // out-of-range position throws IndexOutOfBoundsException, which escapes because only
            // SQLException is caught.
            val opc = helper.getOrderPointsDao()?.queryForEq("order_id", orderId)!![position]
                opc.status = status
                helper.getOrderPointsDao()?.update(opc)

        } catch (e: SQLException) {
            e.printStackTrace()
        }

    }

    /**
     * Sets the signature flag on the point with this id and writes it back.
     */
    fun changeOrderPointsSignature(point_id: Int, signature: Boolean) {

        try {
            val opc = helper.getOrderPointsDao()?.queryForId(point_id)
            if (opc != null) {
                opc.isSignature = signature
            }
            helper.getOrderPointsDao()?.update(opc)
        } catch (e: SQLException) {
            e.printStackTrace()
        }

    }

    /**
     * Sets the stop time on the point with this id and writes it back.
     */
    fun changeOrderPointsStopTime(point_id: Int, stopTime: String) {

        try {
            val opc = helper.getOrderPointsDao()?.queryForId(point_id)
            if (opc != null) {
                opc.stop_time = stopTime
            }
            helper.getOrderPointsDao()?.update(opc)
        } catch (e: SQLException) {
            e.printStackTrace()
        }

    }

    /**
     * Only stop_time and the return and payment flags are taken from the given point; the stored
     * row keeps its other fields.
     */
    fun updateOrderPoint(orderPoint: OrderPointsClass) {
        try {
            val opc = helper.getOrderPointsDao()?.queryForId(orderPoint.id)
            opc?.stop_time = orderPoint.stop_time
            opc?.setIsReturnPoint(orderPoint.isReturnPoint)
            opc?.setIsPaymentPoint(orderPoint.isPaymentPoint)
            helper.getOrderPointsDao()?.update(opc)
        } catch (e: SQLException) {
            e.printStackTrace()
        }

    }

    /**
     * Returns the points whose order_id equals id, or an empty list on SQLException.
     */
    fun getOrderPoints(id: Int): List<OrderPointsClass> {
        var list: List<OrderPointsClass>? = emptyList()
        try {
            list = helper.getOrderPointsDao()?.queryForEq("order_id", id)
        } catch (e: SQLException) {
            e.printStackTrace()
        }

        return list!!
    }

    fun deleteOrder(order: OrderClass) {
        try {
            // Reloading by id means the stored child rows are the ones deleted, not those
            // referenced by the passed object.
            val oc = helper.getOrderDao()?.queryForId(order.id)
            if (oc != null) {
                helper.getStatusDao()?.delete(oc.status)
                helper.getInvoiceDao()?.delete(oc.invoice)
                helper.getCustomerDao()?.delete(oc.customer)
                helper.getAddressDao()?.delete(oc.customer.address)
                helper.getDriverDao()?.delete(oc.driver)
                helper.getRateDao()?.delete(oc.rate)
                helper.getServiceTypeDao()?.delete(oc.service_type)
                helper.getOrderDao()?.delete(order)

                // Points are found by order_id after the order row is gone, and each point's
                // address is deleted before the point itself.
                val orderPoints = helper.getOrderPointsDao()?.queryBuilder()?.where()?.eq("order_id", order.id)?.query()

                for (orderPoint in orderPoints!!) {
                    helper.getAddressDao()?.delete(orderPoint.address)
                    helper.getOrderPointsDao()?.delete(orderPoint)
                }
                Timber.i("deleteOrder ok")
            } else {
                // A missing order is only logged, for example when saveOrder has already deleted
                // it after rating.
                Timber.e("ORDER IS NULL ======> delete order maybe after rating")
            }

        } catch (e: SQLException) {
            e.printStackTrace()
        }

    }

    /**
     * Runs deleteOrder for each stored order, and each call reloads its own row.
     */
    fun deleteOrders() {
        try {
            val ocs = helper.getOrderDao()?.queryForAll()

            for (oc in ocs!!) {
                deleteOrder(oc)
            }

        } catch (e: SQLException) {
            e.printStackTrace()
        }

    }

    companion object {
        /**
         * Readable from anywhere but assigned only inside the companion.
         */
        var instance: DatabaseManager? = null
            private set

        /**
         * Creates the manager on the first call; later calls keep the existing one and ignore ctx.
         */
        @JvmStatic
        fun init(ctx: Context) {
            if (instance == null) {
                instance = DatabaseManager(ctx)
            }
        }

        /**
         * Creates the manager on the first call, as init does, and returns it; the context is used
         * only that first time.
         */
        fun getInstance(context: Context): DatabaseManager {
            if (instance == null) {
                instance = DatabaseManager(context)
            }
            return this.instance!!
        }
    }

}
