/*
 * Stop on an order, filled by Gson and stored by ORMLite in the OrderPointsClass table keyed by
 * the server id. Each point holds its position as latitude and longitude strings, and its address
 * both as a numeric address_id and as a foreign AddressClass row. It also has flags for signature,
 * payment and return. The description and stop time getters turn null into an empty string. Two
 * overloads compare this point with another by id instead of reading the flags.
 */
package ir.tortarex.chabokdriver.models.Objects.V2;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "OrderPointsClass")
public class OrderPointsClass implements Serializable {

    /**
     * Server-assigned primary key, so two points with the same id map to one row.
     */
    @DatabaseField(columnName = "id", id = true, canBeNull = false)
    @SerializedName("id")
    private int id;
    @DatabaseField(columnName = "order_id")
    @SerializedName("order_id")
    private int order_id;
    /**
     * done is a String and status an int; this class gives no meaning to either value.
     */
    @DatabaseField(columnName = "done")
    @SerializedName("done")
    private String done;
    @DatabaseField(columnName = "status")
    @SerializedName("status")
    private int status;
    @DatabaseField(columnName = "description")
    @SerializedName("description")
    private String description;
    /**
     * Coordinates are strings, so callers must parse them and handle null.
     */
    @DatabaseField(columnName = "lat")
    @SerializedName("lat")
    private String lat;
    @DatabaseField(columnName = "lng")
    @SerializedName("lng")
    private String lng;
    /**
     * This plain int is separate from the id of the foreign address below, and nothing here keeps
     * the two aligned.
     */
    @DatabaseField(columnName = "address_id")
    @SerializedName("address_id")
    private int address_id;
    @DatabaseField(columnName = "address", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    @SerializedName("address")
    private AddressClass address;
    @DatabaseField(columnName = "stop_time")
    @SerializedName("stop_time")
    private String stop_time;
    @DatabaseField(columnName = "order")
    @SerializedName("order")
    private String order;
    @DatabaseField(columnName = "signature")
    @SerializedName("signature")
    private boolean signature;
    @DatabaseField(columnName = "is_payment_point")
    @SerializedName("is_payment_point")
    private boolean isPaymentPoint;
    @DatabaseField(columnName = "is_return_point")
    @SerializedName("is_return_point")
    private boolean isReturnPoint;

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

    public String getDone() {
        return done;
    }

    public void setDone(String done) {
        this.done = done;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns an empty string for null, so callers can display or concatenate it without a check;
     * getStop_time does the same.
     */
    public String getDescription() {
        if (description == null)
            return "";
        else
            return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }


    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }


    public String getStop_time() {
        if (stop_time == null)
            return "";
        else
            return stop_time;
    }

    public void setStop_time(String stop_time) {
        this.stop_time = stop_time;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public AddressClass getAddress() {
        return address;
    }

    public void setAddress(AddressClass address) {
        this.address = address;
    }

    public boolean isSignature() {
        return signature;
    }

    public void setSignature(boolean signature) {
        this.signature = signature;
    }

    public boolean isPaymentPoint() {
        return isPaymentPoint;
    }

    /**
     * Ignores the stored isPaymentPoint flag and only checks whether opc has this point's id,
     * giving false for null; for example, passing a point whose id is 7 to point 7 returns true.
     */
    public boolean isPaymentPoint(OrderPointsClass opc) {
        if (opc == null)
            return false;
        else if (opc.id == this.id)
            return true;
        else
            return false;
    }

    public boolean isReturnPoint() {
        return isReturnPoint;
    }

    /**
     * Uses the same id comparison as the payment overload and gives false for null, whatever the
     * isReturnPoint flag holds.
     */
    public boolean isReturnPoint(OrderPointsClass opc) {
        if (opc == null)
            return false;
        else if (opc.id == this.id)
            return true;
        else
            return false;
    }

    /**
     * Unlike setPaymentPoint below, this can also clear the flag when passed false.
     */
    public void setIsPaymentPoint(boolean isPaymentPoint) {
        this.isPaymentPoint = isPaymentPoint;
    }

    public void setIsReturnPoint(boolean isReturnPoint) {
        this.isReturnPoint = isReturnPoint;
    }

    /**
     * Only ever sets the flag to true; setIsPaymentPoint(false) is the way to clear it.
     */
    public void setPaymentPoint() {
        isPaymentPoint = true;
    }

    public void setReturnPoint() {
        isReturnPoint = true;
    }
}
