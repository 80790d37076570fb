/*
 * Order model with fewer fields, mapped to the same OrderClassV2 table through ORMLite and filled
 * from JSON by Gson. Like OrderClass, it uses the IS_V3 switch to take return and payment points
 * either from flagged entries in points or from the return_to and payment_at fields. Getters read
 * null flags as false, and status checks test prefixes of status.name. It has no option, tag,
 * receipt or walking helpers, and its id carries no column annotation.
 */
package ir.tortarex.chabokdriver.models.Objects.V2

import com.google.gson.annotations.SerializedName
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

import ir.tortarex.chabokdriver.view.base.IS_V3

import java.io.Serializable

@DatabaseTable(tableName = "OrderClassV2")
class OrderClassBkp : Serializable {

    @SerializedName("created_at")
    @DatabaseField(columnName = "created_at")
    val created_at: String? = null

    @SerializedName("driver")
    @DatabaseField(columnName = "driver", canBeNull = true, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    var driver: DriverClass? = null

    @DatabaseField(columnName = "is_customer_messaging_enabled")
    val isCustomerChatEnable: Boolean? = null
        get() {
            if (IS_V3) {
                return if (field != null) field else false
            } else {
                return customer.isMessagingEnabled
            }
        }

    @DatabaseField(columnName = "is_messaging_enabled")
    val isOperatorChatEnable: Boolean? = null
        get() {
            if (field == null) {
                return false
            } else {
                return field
            }
        }

    var isTest = false

    /**
     * Has no database column, so only JSON sets it; haveOrderItems then treats null and empty the
     * same.
     */
    @SerializedName("order_items")
    val orderItems: List<ItemClass>? = null

    @SerializedName("payment_at")
    @DatabaseField(columnName = "payment_at", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    val payment_at: OrderPointsClass? = null

    @SerializedName("rate")
    @DatabaseField(columnName = "rate", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    val rate: RateClass? = null


    @SerializedName("return_to")
    @DatabaseField(columnName = "return_to", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    var return_to: OrderPointsClass? = null

    @SerializedName("submitted_by_customer")
    @DatabaseField(columnName = "submitted_by_customer")
    var submittedByCustomer: Boolean? = null
        get() {
            if (field == null) {
                return false
            } else {
                return field
            }
        }

    @SerializedName("invoice")
    @DatabaseField(columnName = "invoice", canBeNull = false, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    var invoice = InvoiceClass()

    /**
     * Not stored by ORMLite, so under IS_V3 an order loaded from the table starts with an empty
     * list and finds no return or payment point.
     */
    @SerializedName("points")
    var points: List<OrderPointsClass> = ArrayList<OrderPointsClass>()

    @SerializedName("customer")
    @DatabaseField(columnName = "customer", canBeNull = true, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    var customer = CustomerClass()

    @SerializedName("status")
    @DatabaseField(columnName = "status", canBeNull = true, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true, useGetSet = true)
    var status = StatusClass()

    constructor() {
    }

    /**
     * The id = 0 initializer runs first, so this assignment is the value that stays.
     */
    constructor(id: Int) {
        this.id = id
    }

    @SerializedName("id")
    var id: Int = 0

    /**
     * The first point flagged isReturnPoint is returned; without IS_V3, the return_to foreign
     * field is used.
     */
    val returnTo: OrderPointsClass?
        get() {
            if (IS_V3) {
                for (op in points)
                    if (op.isReturnPoint) return op
                return null
            } else {
                return return_to
            }
        }

    val paymentAt: OrderPointsClass?
        get() {
            if (IS_V3) {
                for (op in points)
                    if (op.isPaymentPoint) return op
                return null
            } else {
                return payment_at
            }
        }

    fun haveReturn(): Boolean {
        return returnTo != null
    }

    fun haveOverLoad(): Boolean {
        return invoice.overload != null && invoice.overload != ""
    }

    fun haveStopTime(): Boolean {
        return invoice.stop_time > 0
    }

    /**
     * The loop keeps going after a match, so the last flagged point's id wins, which can differ
     * from paymentAt's first match; -1 means none was found.
     */
    fun getPaymentAtId(): Int {
        if (IS_V3) {
            var id = -1
            for (op in points) if (op.isPaymentPoint) id = op.id!!
            return id
        } else {
            return if (payment_at != null) payment_at.id else -1
        }

    }

    /**
     * Same scan as getPaymentAtId but for isReturnPoint; a flagged point with a null id throws
     * because of the !! operator.
     */
    fun getReturnToId(): Int {
        if (IS_V3) {
            var id = -1
            for (op in points) if (op.isReturnPoint) id = op.id!!
            return id
        } else {
            return if (return_to != null) return_to!!.id else -1
        }

    }

    fun haveOrderItems(): Boolean {
        return orderItems != null && !orderItems.isEmpty()
    }

    /**
     * A prefix match means, for example, "completed_by_driver" also counts as completed;
     * status.name must be non-null.
     */
    val isCancelled: Boolean
        get() = status.name!!.startsWith("cancelled")

    val isCompleted: Boolean
        get() = status.name!!.startsWith("completed")

    val isStarted: Boolean
        get() = status.name!!.startsWith("started")

    val isAccepted: Boolean
        get() = status.name!!.startsWith("accepted")

    val isWaiting: Boolean
        get() = status.name!!.startsWith("waiting")

    /**
     * Requires at least one phone; phoneNumbers returns the customer's list itself.
     */
    fun isHaveCallNumber(): Boolean {
        return customer.phones != null && customer.phones.size > 0
    }

    val phoneNumbers: ArrayList<String>
        get() = customer.phones
}
