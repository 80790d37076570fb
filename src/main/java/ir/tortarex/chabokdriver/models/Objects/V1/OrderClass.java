/*
 * Deprecated order model that Gson fills from server JSON. Parceler, through the @Parcel
 * annotation, turns it into a Parcelable so it can be passed between Android components. It nests
 * a customer, a list of order points, an invoice, a history and a route list. The return and
 * payment points are held as plain int values rather than point objects. Only some fields have
 * accessors; Gson fills the rest and Parceler carries them as they stand.
 */
package ir.tortarex.chabokdriver.models.Objects.V1;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
@Deprecated
public class OrderClass {

    @SerializedName("order_id")
    int order_id;
    /**
     * Maps the JSON key return_to to an int, whereas OrderClassJava keeps the whole
     * OrderPointsClass object under the same key.
     */
    @SerializedName("return_to")
    int returnToPoint;
    @SerializedName("payment_at")
    int paymentAtPoint;
    @SerializedName("customer")
    CustomerOrderClass customer;
    @SerializedName("order_points")
    List<OrderPointsOrderClass> order_points;
    @SerializedName("created")
    long created;
    @SerializedName("updated")
    long updated;

    @SerializedName("status")
    String status;
    @SerializedName("driver_rate")
    int driver_rate;
    @SerializedName("driver_message")
    String driver_message;
    @SerializedName("mandatory")
    boolean mandatory;

    @SerializedName("invoice")
    InvoiceOrderClass invoice;

    @SerializedName("history")
    HistoryOrderClass history;

    @SerializedName("route")
    List<RouteOrderClass> route;

    /**
     * These two have no SerializedName, so Gson matches them by field name; they default to false
     * and 0 when the JSON lacks them.
     */
    boolean doneRating;
    long pauseTime;

    /**
     * Parceler needs this no-argument constructor to rebuild the object when unwrapping it.
     */
    public OrderClass() {
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public CustomerOrderClass getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerOrderClass customer) {
        this.customer = customer;
    }

    public List<OrderPointsOrderClass> getOrder_points() {
        return order_points;
    }

    public void setOrder_points(List<OrderPointsOrderClass> order_points) {
        this.order_points = order_points;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public InvoiceOrderClass getInvoice() {
        return invoice;
    }

    public void setInvoice(InvoiceOrderClass invoice) {
        this.invoice = invoice;
    }

    public int getReturnToPoint() {
        return returnToPoint;
    }

    public void setReturnToPoint(int returnToPoint) {
        this.returnToPoint = returnToPoint;
    }

    public String getDriver_message() {
        return driver_message;
    }

    public void setDriver_message(String driver_message) {
        this.driver_message = driver_message;
    }


}
