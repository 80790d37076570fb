/*
 * Holds one rating record that maps to the local ORMLite table "RateClass" and is also read and
 * written by Gson, using the same key names for both. The generated local key mid sits beside the
 * id field. A customer score and feedback text sit beside a driver score and six yes/no flags. The
 * class is Serializable, so a whole record can go through Java serialization.
 */
package ir.tortarex.chabokdriver.models.Objects.V2;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "RateClass")
public class RateClass implements Serializable {

    /**
     * ORMLite fills mid from the database when a row is created (generatedId), so it is a local
     * row key and is kept apart from id. It still carries a JSON key, so Gson output includes it.
     */
    @DatabaseField(columnName = "mid", generatedId = true)
    @SerializedName("mid")
    private int mid;
    @DatabaseField(columnName = "id")
    @SerializedName("id")
    private int id;
    /**
     * Stored and sent as text, not as a number, so any numeric meaning must be parsed by whoever
     * reads it.
     */
    @DatabaseField(columnName = "order")
    @SerializedName("order")
    private String order;

    /**
     * Primitive int, so a missing JSON key or an unset column reads as 0 and can't be told apart
     * from a real score of 0.
     */
    @DatabaseField(columnName = "customer_rate")
    @SerializedName("customer_rate")
    private int customer_rate;

    /**
     * Free text that stays null until it is set or parsed.
     */
    @DatabaseField(columnName = "customer_feedback")
    @SerializedName("customer_feedback")
    private String customer_feedback;

    /**
     * The only field the one-argument constructor sets; it also defaults to 0 when absent.
     */
    @DatabaseField(columnName = "driver_rate")
    @SerializedName("driver_rate")
    private int driver_rate;

    /**
     * This and the five flags below are primitive booleans, so each is false when absent from JSON
     * or never set by either constructor.
     */
    @DatabaseField(columnName = "driver_behavior")
    @SerializedName("driver_behavior")
    private boolean driver_behavior;

    @DatabaseField(columnName = "driver_driving")
    @SerializedName("driver_driving")
    private boolean driver_driving;

    @DatabaseField(columnName = "driver_clean_car")
    @SerializedName("driver_clean_car")
    private boolean driver_clean_car;

    @DatabaseField(columnName = "driver_routing")
    @SerializedName("driver_routing")
    private boolean driver_routing;

    @DatabaseField(columnName = "driver_air_c")
    @SerializedName("driver_air_c")
    private boolean driver_air_c;

    @DatabaseField(columnName = "driver_extra_money")
    @SerializedName("driver_extra_money")
    private boolean driver_extra_money;

    /**
     * Sets only the driver score; every other field keeps the Java defaults (0, false, null). mid
     * stays 0 until ORMLite assigns it on create.
     */
    public RateClass(int driver_rate) {
        this.driver_rate = driver_rate;
    }

    /**
     * ORMLite needs a no-argument constructor to build objects from rows it reads, and Gson can
     * use it when parsing.
     */
    public RateClass() {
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

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public int getCustomer_rate() {
        return customer_rate;
    }

    public void setCustomer_rate(int customer_rate) {
        this.customer_rate = customer_rate;
    }

    public String getCustomer_feedback() {
        return customer_feedback;
    }

    public void setCustomer_feedback(String customer_feedback) {
        this.customer_feedback = customer_feedback;
    }

    public int getDriver_rate() {
        return driver_rate;
    }

    public void setDriver_rate(int driver_rate) {
        this.driver_rate = driver_rate;
    }

    /**
     * Boolean getters use the "get" prefix like the other accessors, and each returns the stored
     * flag unchanged.
     */
    public boolean getDriver_behavior() {
        return driver_behavior;
    }

    public void setDriver_behavior(boolean driver_behavior) {
        this.driver_behavior = driver_behavior;
    }

    public boolean getDriver_driving() {
        return driver_driving;
    }

    public void setDriver_driving(boolean driver_driving) {
        this.driver_driving = driver_driving;
    }

    public boolean getDriver_clean_car() {
        return driver_clean_car;
    }

    public void setDriver_clean_car(boolean driver_clean_car) {
        this.driver_clean_car = driver_clean_car;
    }

    public boolean getDriver_routing() {
        return driver_routing;
    }

    public void setDriver_routing(boolean driver_routing) {
        this.driver_routing = driver_routing;
    }

    public boolean getDriver_air_c() {
        return driver_air_c;
    }

    public void setDriver_air_c(boolean driver_air_c) {
        this.driver_air_c = driver_air_c;
    }

    public boolean getDriver_extra_money() {
        return driver_extra_money;
    }

    public void setDriver_extra_money(boolean driver_extra_money) {
        this.driver_extra_money = driver_extra_money;
    }
}
