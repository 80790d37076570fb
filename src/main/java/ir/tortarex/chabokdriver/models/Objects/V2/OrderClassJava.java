/*
 * Current order model shared by Gson, which fills it from server JSON, and ORMLite, which stores
 * it in the OrderClassV2 table keyed by the server-given id. Customer, invoice, status, rate,
 * driver and the return and payment points are foreign rows that are created with the order and
 * reloaded with it. The point list and order items exist only in memory. Status helpers test the
 * prefix of the status name. Equality and hashing use the id alone, so two copies of one order
 * match in sets and maps.
 */
package ir.tortarex.chabokdriver.models.Objects.V2;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import ir.tortarex.chabokdriver.view.base.ConstantKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = "OrderClassV2")
public class OrderClassJava implements Serializable {

    /**
     * The server id is the primary key, not a generated one, so it must be set before storing, and
     * another object with the same id addresses the same row.
     */
    @DatabaseField(columnName = "id", id = true, canBeNull = false)
    @SerializedName("id")
    private int id;
    @DatabaseField(columnName = "customer", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    @SerializedName("customer")
    private CustomerClass customer;
    @DatabaseField(columnName = "created_at")
    @SerializedName("created_at")
    private String created_at;

    @DatabaseField(columnName = "updated_at")
    @SerializedName("updated_at")
    private String updated_at;
    /**
     * With canBeNull = false the invoice column is NOT NULL, so storing an order that has no
     * invoice fails.
     */
    @DatabaseField(columnName = "invoice", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true, canBeNull = false)
    @SerializedName("invoice")
    private InvoiceClass invoice;
    /**
     * useGetSet makes ORMLite go through getStatus and setStatus instead of the field, so any
     * logic added there also runs on database reads and writes.
     */
    @DatabaseField(columnName = "status", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true, useGetSet = true)
    @SerializedName("status")
    private StatusClass status;
    @DatabaseField(columnName = "rate", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    @SerializedName("rate")
    private RateClass rate;
    /**
     * Starts as an empty list, which remains when the JSON has no points key and after a database
     * read; an explicit JSON null replaces it with null.
     */
    @SerializedName("points")
    private List<OrderPointsClass> points = new ArrayList<>();
    @DatabaseField(columnName = "driver", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    @SerializedName("driver")
    private DriverClass driver;
    /**
     * This field and payment_at are matched against points by id through
     * OrderPointsClass.isReturnPoint(OrderPointsClass) and isPaymentPoint(OrderPointsClass).
     */
    @DatabaseField(columnName = "return_to", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    @SerializedName("return_to")
    private OrderPointsClass return_to;
    @DatabaseField(columnName = "payment_at", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    @SerializedName("payment_at")
    private OrderPointsClass payment_at;
    @SerializedName("order_items")
    private List<ItemClass> orderItems;
    @SerializedName("submitted_by_customer")
    @DatabaseField(columnName = "submitted_by_customer")
    private Boolean submittedByCustomer;
    @DatabaseField(columnName = "tries")
    @SerializedName("tries")
    private int tries;
    /**
     * Has no column or SerializedName; Gson still reads and writes it under the key test, and it
     * starts false.
     */
    private boolean test = false;

    /**
     * These two have no SerializedName, so Gson matches the JSON keys by field name; as Booleans
     * they stay null when absent.
     */
    @DatabaseField(columnName = "is_messaging_enabled")
    private Boolean is_messaging_enabled;
    @DatabaseField(columnName = "is_customer_messaging_enabled")
    private Boolean is_customer_messaging_enabled;
    public OrderClassJava() {

    }


    public OrderClassJava(int _id) {
        this.id = _id;
    }


    public void setSubmittedByCustomer(Boolean submittedByCustomer) {
        this.submittedByCustomer = submittedByCustomer;
    }

    public RateClass getRate() {
        return rate;
    }

    public InvoiceClass getInvoice() {
        return invoice;
    }

    public void setInvoice(InvoiceClass invoice) {
        this.invoice = invoice;
    }

    public List<OrderPointsClass> getPoints() {
        return points;
    }

    public void setPoints(List<OrderPointsClass> points) {
        this.points = points;
    }

    public OrderPointsClass getPayment_at() {
        return payment_at;
    }

    public OrderPointsClass getReturn_to() {
        return return_to;
    }

    public DriverClass getDriver() {
        return driver;
    }

    public void setDriver(DriverClass driver) {
        this.driver = driver;
    }

    public CustomerClass getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerClass customer) {
        this.customer = customer;
    }

    public StatusClass getStatus() {
        return status;
    }

    public void setStatus(StatusClass status) {
        this.status = status;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTries() {
        return tries;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public boolean isTest() {
        return test;
    }

    public void setTest(boolean test) {
        this.test = test;
    }

    public List<ItemClass> getOrderItems() {
        return orderItems;
    }

    public Boolean getSubmittedByCustomer() {
        return this.submittedByCustomer;
    }

    /**
     * True whenever a return point object is attached, whatever IS_V3 is, unlike getReturnToId.
     */
    public Boolean haveReturn() {
        return (this.return_to != null);
    }

    public Boolean haveOverLoad() {
        return (invoice != null && invoice.getOverload() != null && !invoice.getOverload().equals(""));
    }

    public Boolean haveStopTime() {
        return (invoice != null && invoice.getStop_time() > 0);
    }

    /**
     * Returns -1 when there is no payment point, otherwise the point's id.
     */
    public int getPaymentAtId() {
        if (this.payment_at != null)
            return this.payment_at.getId();
        else
            return -1;
    }

    /**
     * When IS_V3 is set, this returns -1 even if return_to holds a point.
     */
    public int getReturnToId() {
        if (ConstantKt.getIS_V3())
            return -1;

        if (this.return_to != null)
            return this.return_to.getId();
        else
            return -1;
    }

    public boolean haveOrderItems() {
        if (orderItems != null && orderItems.size() > 0)
            return true;
        else
            return false;
    }

    /**
     * Each status check needs status and its name to be non-null, and it matches by prefix, so any
     * name that begins with cancelled, whatever follows, counts as cancelled.
     */
    public boolean isCancelled() {
        String tmpStatus = status.getName();
        if (tmpStatus.startsWith("cancelled"))
            return true;
        else
            return false;
    }

    public boolean isCompleted() {
        String tmpStatus = status.getName();
        if (tmpStatus.startsWith("completed"))
            return true;
        else
            return false;
    }

    public boolean isStarted() {
        String tmpStatus = status.getName();
        if (tmpStatus.startsWith("started"))
            return true;
        else
            return false;
    }

    public boolean isAccepted() {
        String tmpStatus = status.getName();
        if (tmpStatus.startsWith("accepted"))
            return true;
        else
            return false;
    }

    public boolean isWaiting() {
        String tmpStatus = status.getName();
        if (tmpStatus.startsWith("waiting"))
            return true;
        else
            return false;
    }

    /**
     * Only id is compared, so objects that differ in status or points are still equal when their
     * ids match; hashCode returns the same id to stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof OrderClassJava) {
            OrderClassJava _order = (OrderClassJava) o;
            if (_order.id == this.id)
                return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return id;
    }

    public void setReturn_to(OrderPointsClass return_to) {
        this.return_to = return_to;
    }


    /**
     * Returns the wrapper as it is; the value is null when never set, so unboxing it to boolean
     * without a check throws NullPointerException.
     */
    public Boolean isOperatorChatEnable() {
        return is_messaging_enabled;
    }


    public Boolean isCustomerChatEnable() {
        return  is_customer_messaging_enabled;
    }
}
