/*
 * Order model filled from JSON, with helper queries the rest of the app calls instead of reading
 * raw fields. The IS_V3 flag picks the source for return and payment points: under V3 they are
 * searched in points, otherwise the dedicated return_to and payment_at fields are read. Status
 * checks compare the start of status.getName(). Customer phone checks read customer.getPhones().
 */
package ir.tortarex.chabokdriver.models.Objects.V2

import com.google.gson.annotations.SerializedName
import ir.tortarex.chabokdriver.view.base.IS_V3
import java.io.Serializable

class OrderClassRoom : Serializable {

    @SerializedName("created_at")
    var created_at: String? = null
        private set

    @SerializedName("driver")
    var driver: DriverClass? = null

    /**
     * Private and read through isCustomerChatEnable(), which under IS_V3 turns null into false and
     * otherwise ignores this field and asks the customer object.
     */
    @SerializedName("is_customer_messaging_enabled")
    private var isCustomerChatEnable: Boolean? = null

    @SerializedName("is_messaging_enabled")
    private var isOperatorChatEnable: Boolean? = null

    @SerializedName("return_to")
    var return_to: OrderPointsClass? = null

    @SerializedName("rate")
    var rate: RateClass? = null
        private set

    @SerializedName("order_items")
    var orderItems: List<ItemClass>? = null
        private set

    @SerializedName("payment_at")
    var payment_at: OrderPointsClass? = null
        private set
    @SerializedName("submitted_by_customer")
    var submittedByCustomer: Boolean? = null
        get() {
            return field ?: false
        }

    var isTest: Boolean = false

    @SerializedName("invoice")
    var invoice = InvoiceClass()

    @SerializedName("points")
    var points: List<OrderPointsClass> = ArrayList()

    @SerializedName("customer")
    var customer = CustomerClass()

    @SerializedName("status")
    var status = StatusClass()



    @SerializedName("id")
    var id: Int = 0

    constructor() {}

    constructor(id: Int) {
        this.id = id
    }

    fun isOperatorChatEnable(): Boolean? {
        return isOperatorChatEnable ?: false
    }

    fun isCustomerChatEnable(): Boolean? {
        if (IS_V3) {
            return isCustomerChatEnable ?: false
        } else {
            return customer.isMessagingEnabled()
        }
    }

    /**
     * Under V3 this takes the first return point in points, while getReturnToId takes the last
     * one, so with two return points they refer to different entries.
     */
    val returnTo: OrderPointsClass?
        get() {
            return if (IS_V3) {
                points.find { it.isReturnPoint() }
            } else {
                return_to
            }
        }

    val paymentAt: OrderPointsClass?
        get() {
            return if (IS_V3) {
                points.find { it.isPaymentPoint() }
            } else {
                payment_at
            }
        }

    fun haveReturn(): Boolean {
        val returnTo = returnTo
        return returnTo != null
    }

    fun haveOverLoad(): Boolean {
        // An overload counts as present unless it is null or exactly empty, so a whitespace-only
        // value still returns true.
        return invoice.getOverload() != null && invoice.getOverload() != ""
    }

    fun haveStopTime(): Boolean {
        return invoice.getStop_time() > 0
    }

    /**
     * Returns -1 when no payment point exists, so callers can compare against -1 instead of
     * handling null.
     */
    fun getPaymentAtId(): Int {
        return if (IS_V3) {
            points.lastOrNull { it.isPaymentPoint() }?.getId() ?: -1
        } else {
            payment_at?.getId() ?: -1
        }
    }

    fun getReturnToId(): Int {
        return if (IS_V3) {
            points.lastOrNull { it.isReturnPoint() }?.getId() ?: -1
        } else {
            return_to?.getId() ?: -1
        }
    }

    fun haveOrderItems(): Boolean {
        return orderItems != null && orderItems!!.isNotEmpty()
    }

    /**
     * Prefix match, so a name such as "cancelled_x" also counts as cancelled; the same holds for
     * the other status checks below.
     */
    fun isCancelled(): Boolean {
        return status.getName().startsWith("cancelled")
    }

    fun isCompleted(): Boolean {
        return status.getName().startsWith("completed")
    }

    fun isStarted(): Boolean {
        return status.getName().startsWith("started")
    }

    fun isAccepted(): Boolean {
        return status.getName().startsWith("accepted")
    }

    fun isWaiting(): Boolean {
        return status.getName().startsWith("waiting")
    }

    fun isHaveCallNumber(): Boolean {
        // True only when the phone list exists and has at least one entry.
        return !(customer.getPhones() == null || customer.getPhones()!!.size <= 0)
    }

    /**
     * Throws if phones is null, so call it only after isHaveCallNumber() returns true.
     */
    fun getPhoneNumbers(): ArrayList<String> {
        return customer.getPhones()!!
    }
}
