/*
 * Invoice for one order, deserialized by Gson and persisted by ORMLite in the InvoiceClass table
 * under a generated mid key. Cost, distance, discount, cash, times and total are ints that default
 * to 0 when the JSON omits them. Stops, credit, order, payment type and overload arrive as
 * strings. The two display strings cost_str and cost_description come only from JSON and are null
 * after a database read. OrderClassJava reads overload and stop_time to decide whether an order
 * has overload or stop time.
 */
package ir.tortarex.chabokdriver.models.Objects.V2;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "InvoiceClass")
public class InvoiceClass implements Serializable {
    /**
     * Generated locally on insert; id below is the server's identifier and has no uniqueness rule
     * in the table.
     */
    @DatabaseField(columnName = "mid", generatedId = true)
    @SerializedName("mid")
    private int mid;

    @DatabaseField(columnName = "id")
    @SerializedName("id")
    private int id;
    /**
     * Plain int copy of the owning order's id; no foreign link is declared, so nothing ties it to
     * OrderClassJava.getId.
     */
    @DatabaseField(columnName = "order_id")
    @SerializedName("order_id")
    private int order_id;
    @DatabaseField(columnName = "stops")
    @SerializedName("stops")
    private String stops;
    @DatabaseField(columnName = "cost")
    @SerializedName("cost")
    private int cost;
    @DatabaseField(columnName = "distance")
    @SerializedName("distance")
    private int distance;
    @DatabaseField(columnName = "discount")
    @SerializedName("discount")
    private int discount;
    @DatabaseField(columnName = "cash")
    @SerializedName("cash")
    private int cash;
    /**
     * Kept as a String even though cost, discount and cash are ints, so callers must parse it
     * themselves.
     */
    @DatabaseField(columnName = "credit")
    @SerializedName("credit")
    private String credit;
    @DatabaseField(columnName = "time")
    @SerializedName("time")
    private int time;
    @DatabaseField(columnName = "order")
    @SerializedName("order")
    private String order;
    /**
     * OrderClassJava.haveStopTime reports stop time only when this value is above 0, so 0 and
     * negative values both mean none.
     */
    @DatabaseField(columnName = "stop_time")
    @SerializedName("stop_time")
    private int stop_time;
    @DatabaseField(columnName = "driver_message")
    @SerializedName("driver_message")
    private String driver_message;
    /**
     * Stored as received; this class never derives it from cost, discount or cash.
     */
    @DatabaseField(columnName = "total")
    @SerializedName("total")
    private int total;

    @DatabaseField(columnName = "payment_type")
    @SerializedName("payment_type")
    private String payment_type;
    /**
     * OrderClassJava.haveOverLoad treats null and the empty string as no overload; any other text,
     * even a single space, counts as overload.
     */
    @DatabaseField(columnName = "overload")
    @SerializedName("overload")
    private String overload;
    /**
     * This field and the next have no DatabaseField, so both are null on invoices loaded from the
     * table.
     */
    @SerializedName("cost_str")
    private String cost_str;
    @SerializedName("cost_description")
    private String cost_description;

    /**
     * These getter names drop the underscores that the matching setters keep, so search for both
     * spellings when renaming.
     */
    public String getCostStr() {
        return this.cost_str;
    }
    public String getCostDescription() { return this.cost_description; }

    public void setCost_str(String cost_str) {
        this.cost_str = cost_str;
    }
    public void setCost_description(String cost_desc) {
        this.cost_description = cost_desc;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getStops() {
        return stops;
    }

    public void setStops(String stops) {
        this.stops = stops;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getCash() {
        return cash;
    }

    public void setCash(int cash) {
        this.cash = cash;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public int getStop_time() {
        return stop_time;
    }

    public void setStop_time(int stop_time) {
        this.stop_time = stop_time;
    }

    public String getDriver_message() {
        return driver_message;
    }

    public void setDriver_message(String driver_message) {
        this.driver_message = driver_message;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public String getOverload() {
        return overload;
    }

    public void setOverload(String overload) {
        this.overload = overload;
    }
}
