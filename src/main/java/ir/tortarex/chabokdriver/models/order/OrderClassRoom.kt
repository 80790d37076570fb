/*
 * Holds one order as parsed from JSON, and is Serializable. Under IS_V3, the accessors find
 * payment and return points by searching points and read customer chat from the order's own field.
 * Otherwise they read payment_at, return_to and the customer object. Nullable chat and submitted
 * flags read as false when absent.
 */
package ir.tortarex.chabokdriver.models.order

import com.google.gson.annotations.SerializedName

import ir.tortarex.chabokdriver.models.Objects.V2.CustomerClass
import ir.tortarex.chabokdriver.models.Objects.V2.DriverClass
import ir.tortarex.chabokdriver.models.Objects.V2.InvoiceClass
import ir.tortarex.chabokdriver.models.Objects.V2.ItemClass
import ir.tortarex.chabokdriver.models.Objects.V2.OrderPointsClass
import ir.tortarex.chabokdriver.models.Objects.V2.RateClass
import ir.tortarex.chabokdriver.models.Objects.V2.StatusClass
import ir.tortarex.chabokdriver.view.base.IS_V3

import java.io.Serializable

class OrderClassRoom : Serializable {

    var isTest: Boolean = false

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("driver")
    var driver: DriverClass? = null

    @SerializedName("status")
    var status = StatusClass()

    @SerializedName("invoice")
    var invoice = InvoiceClass()

    @SerializedName("points")
    var points: List<OrderPointsClass> = ArrayList()

    @SerializedName("return_to")
    var return_to: OrderPointsClass? = null
    @SerializedName("payment_at")
    var payment_at: OrderPointsClass? = null
        private set

    @SerializedName("customer")
    var customer = CustomerClass()

    @SerializedName("order_items")
    private var orderItems: List<ItemClass>? = null
    @SerializedName("rate")
    var rate: RateClass? = null
        private set
    @SerializedName("created_at")
    var created_at: String? = null
        private set

    @SerializedName("submitted_by_customer")
    private var submittedByCustomer: Boolean? = null

    @SerializedName("is_messaging_enabled")
    private var isOperatorChatEnable: Boolean? = null

    @SerializedName("is_customer_messaging_enabled")
    private var isCustomerChatEnable: Boolean? = null


    /**
     * This constructor leaves every field at its default, so status, invoice and customer start as
     * fresh objects rather than null.
     */
    constructor()

    constructor(id: Int) {
        this.id = id
    }

    fun setSubmittedByCustomer(submittedByCustomer: Boolean?) {
        this.submittedByCustomer = submittedByCustomer
    }

    fun getSubmittedByCustomer(): Boolean? {
        // A null flag is reported as false, so although the return type is nullable this never
        // returns null.
        return submittedByCustomer ?: false
    }

    fun isOperatorChatEnable(): Boolean? {
        return isOperatorChatEnable ?: false
    }

    fun isCustomerChatEnable(): Boolean? {
        // V3 reads the order's own flag, with null meaning false. Older versions take the
        // customer's isMessagingEnabled.
        return if (IS_V3)
            isCustomerChatEnable ?: false
        else
            customer.isMessagingEnabled
    }

    fun getPaymentAt(): OrderPointsClass? {
        return if (IS_V3)
            // V3 returns the first point flagged as a payment point, or null when no point is
            // flagged.
            points.firstOrNull { it.isPaymentPoint }
        else
            payment_at
    }

    fun getReturnTo(): OrderPointsClass? {
        return if (IS_V3)
            points.firstOrNull { it.isReturnPoint }
        else
            return_to
    }

    fun haveReturn(): Boolean {
        return getReturnTo() != null
    }

    fun getOrderItems() = orderItems

    fun haveOverLoad(): Boolean {
        // A null or empty string both mean no overload.
        return invoice.overload != null && invoice.overload != ""
    }

    fun haveStopTime(): Boolean {
        // A stop_time of zero or below means no stop time.
        return invoice.stop_time > 0
    }

    // In V3 the id of the last matching point is used
    fun getPaymentAtId(): Int {
        return if (IS_V3)
            // Falls back to -1 when no point matches, or when payment_at is null.
            points.lastOrNull { it.isPaymentPoint }?.id ?: -1
        else
            payment_at?.id ?: -1
    }

    fun getReturnToId(): Int {
        return if (IS_V3)
            points.lastOrNull { it.isReturnPoint }?.id ?: -1
        else
            return_to?.id ?: -1
    }

    fun haveOrderItems(): Boolean = !orderItems.isNullOrEmpty()

    val isCancelled: Boolean
        get() = status.name.startsWith("cancelled")

    val isCompleted: Boolean
        get() = status.name.startsWith("completed")

    val isStarted: Boolean
        get() = status.name.startsWith("started")

    val isAccepted: Boolean
        get() = status.name.startsWith("accepted")

    val isWaiting: Boolean
        get() = status.name.startsWith("waiting")

    val isHaveCallNumber: Boolean
        get() = customer.phones != null && customer.phones.size > 0

    fun getPhoneNumbers(): ArrayList<String> = customer.phones

}
