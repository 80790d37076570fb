/*
 * Order model that Gson fills from JSON and ORMLite stores in the OrderClassV2 table, with driver,
 * invoice, customer, status, service type, rate and the single return/payment points saved as
 * auto-created, auto-refreshed foreign rows. Getters turn null flags into false and a null receipt
 * into an empty string. The IS_V3 switch decides where return and payment points come from: in V3
 * they are found by scanning points for flagged entries, otherwise they come from the dedicated
 * return_to and payment_at fields. Helper methods build display options, tags, point descriptions
 * and status checks from these fields.
 */
package ir.tortarex.chabokdriver.models.Objects.V2

import com.google.gson.annotations.SerializedName
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.order.adapter.OrderOptionModel
import ir.tortarex.chabokdriver.order.adapter.OrderOptionsTypes
import ir.tortarex.chabokdriver.view.base.IS_V3

import java.io.Serializable
import java.util.Locale

/**
 * OrderClassBkp uses the same table name, so both classes map to the same OrderClassV2 table.
 */
@DatabaseTable(tableName = "OrderClassV2")
class OrderClass : Serializable {

    @SerializedName("created_at")
    @DatabaseField(columnName = "created_at")
    val created_at: String? = null

    @SerializedName("has_walking")
    @DatabaseField(columnName = "has_walking")
    var haveWalking: Boolean? = null
        get() {
            // A null or missing has_walking reads as false, so getOrderOptions can compare it with
            // true without a null check.
            if (field == null) {
                return false
            } else {
                return field
            }
        }

    @SerializedName("driver")
    @DatabaseField(columnName = "driver", canBeNull = true, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    var driver: DriverClass? = null

    @SerializedName("is_customer_messaging_enabled")
    @DatabaseField(columnName = "is_customer_messaging_enabled")
    val isCustomerChatEnable: Boolean? = null
        get() {
            // Under IS_V3 the order's own column is used, with null read as false; otherwise the
            // customer's isMessagingEnabled is returned and this stored value is ignored.
            if (IS_V3) {
                return if (field != null) field else false
            } else {
                return customer.isMessagingEnabled
            }
        }

    @SerializedName("is_messaging_enabled")
    @DatabaseField(columnName = "is_messaging_enabled")
    val isOperatorChatEnable: Boolean? = null
        get() {
            if (field == null) {
                return false
            } else {
                return field
            }
        }

    @SerializedName("is_need_receipt")
    @DatabaseField(columnName = "is_need_receipt")
    var is_need_receipt: Boolean? = null

    var isTest = false

    /**
     * Has no database column, so it is only set by JSON; rows read back through ORMLite leave it
     * null and haveOrderItems returns false.
     */
    @SerializedName("order_items")
    val orderItems: List<ItemClass>? = null



    @SerializedName("payment_at")
    @DatabaseField(columnName = "payment_at", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    val payment_at: OrderPointsClass? = null

    @SerializedName("rate")
    @DatabaseField(columnName = "rate", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    val rate: RateClass? = null

    /**
     * Reads as an empty string when unset, so callers can use it as display text directly.
     */
    @SerializedName("receipt")
    @DatabaseField(columnName = "receipt")
    var receipt: String? = null
        get() =
            if (field == null) "" else field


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

    /**
     * Starts as an empty InvoiceClass, so haveOverLoad and haveStopTime do not dereference null
     * when JSON omits the invoice key.
     */
    @SerializedName("invoice")
    @DatabaseField(columnName = "invoice", canBeNull = false, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    var invoice = InvoiceClass()

    /**
     * JSON-only with no column; under IS_V3 returnTo, paymentAt and the id getters scan this list
     * for flagged points.
     */
    @SerializedName("points")
    var points: List<OrderPointsClass> = ArrayList<OrderPointsClass>()

    @SerializedName("customer")
    @DatabaseField(columnName = "customer", canBeNull = true, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    var customer = CustomerClass()

    @SerializedName("service_type")
    @DatabaseField(columnName = "service_type", canBeNull = true, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true, useGetSet = true)
    var service_type: ServiceTypeClass = ServiceTypeClass()
    @SerializedName("status")
    @DatabaseField(columnName = "status", canBeNull = true, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true, useGetSet = true)
    var status = StatusClass()

    /**
     * Stored as one serialized value rather than a foreign table; getOrderTags and haveOrderTag
     * read it.
     */
    @SerializedName("show_order_tags")
    @DatabaseField(dataType = DataType.SERIALIZABLE, canBeNull = true)
    var showOrderTags = arrayOf<String>()

    constructor() {
    }

    /**
     * The id initializer runs before this body even though id is declared further down, so the
     * passed id is not overwritten by 0.
     */
    constructor(id: Int) {
        this.id = id
    }

    /**
     * Adds options in a fixed order (return, overload, stop time, walking), each only when its
     * check passes, so an order with none of them gets an empty list.
     */
    fun getOrderOptions(): ArrayList<OrderOptionModel> {
        val options = ArrayList<OrderOptionModel>()
        if (haveReturn()) {
            options.add(
                OrderOptionModel(
                    OrderOptionsTypes.RETURN,
                    "برگشت دارد",
                    R.drawable.ic_proicons_arrow_swap
                )
            )
        }
        // The overload text is inserted with %s, so invoice.overload of "5000" appears as 5000 in
        // the label.
        if (haveOverLoad()) {
            options.add(
                OrderOptionModel(
                    OrderOptionsTypes.OVERLOAD,
                    String.format("%s تومان اضافه بار ", invoice.overload),
                    R.drawable.ic_solar_box_linear
                )
            )
        }
        // %d needs an integer stop_time and uses the device locale, so 15 may be shown with local
        // digits.
        if (haveStopTime()) {
            options.add(
                OrderOptionModel(
                    OrderOptionsTypes.STOPTIME,
                    String.format(
                        Locale.getDefault(),
                        "%d دقیقه توقف",
                        invoice.stop_time
                    ),
                    R.drawable.ic_mdi_timer_sand
                )
            )

        }
        if (haveWalking==true)
        {
            options.add(
                OrderOptionModel(
                    OrderOptionsTypes.WALKING,
                    "پیاده روی دارد",
                    R.drawable.ic_walk
                )
            )
        }
        return options
    }

    fun getOrderTags(): List<String> {
        return showOrderTags.toList()
    }

    @SerializedName("id")
    @DatabaseField(columnName = "id", canBeNull = false, id = true)
    var id: Int = 0

    /**
     * Yields one entry per point in the same order, with an empty string for a null or empty
     * description, so indexes line up with points.
     */
    fun getPointDetails(): List<String?> {
        val pointsDetails = ArrayList<String?>()
        for (op in points) {
            pointsDetails.add(
                if (op.description == null || op.description.length == 0) ""
                else op.description
            )
        }
        return pointsDetails
    }

    /**
     * Stops at the first point with a non-empty description; an empty points list gives false.
     */
    fun havePointDetails(): Boolean {
        for (op in points) {
            if (op.description != null && op.description.length > 0) {
                return true
            }
        }
        return false
    }

    fun haveOrderTag(): Boolean {
        return !showOrderTags.isNullOrEmpty()
    }

    /**
     * Index in points of the first point whose id equals returnTo's id, or -1 when none matches;
     * for point ids 7, 9, 12 and return point 9 the result is 1.
     */
    fun getReturnPosition(): Int {
        val returnToId = returnTo?.id
        return points.withIndex()
            .indexOfFirst { it.value.id == returnToId }
    }

    val returnTo: OrderPointsClass?
        get() {
            // The first point flagged isReturnPoint wins; no flagged point gives null.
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
        // overload is treated as text: null or an empty string means no overload.
        return invoice.overload != null && invoice.overload != ""
    }

    fun haveStopTime(): Boolean {
        return invoice.stop_time > 0
    }

    /**
     * Unlike paymentAt, this loop does not stop early, so with several flagged points the last
     * one's id is returned; -1 means none was found.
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
     * Status checks match a prefix of status.name, so any name that starts with "cancelled"
     * counts; status.name must be non-null or these getters throw.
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

    fun isHaveCallNumber(): Boolean {
        // True only for a non-null, non-empty phone list; phoneNumbers returns that same list
        // object.
        return customer.phones != null && customer.phones.size > 0
    }

    val phoneNumbers: ArrayList<String>
        get() = customer.phones
}
