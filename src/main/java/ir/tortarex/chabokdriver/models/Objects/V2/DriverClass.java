/*
 * Driver profile that Gson reads from server JSON and ORMLite stores in the DriverClass table.
 * Rows are keyed by a locally generated mid, while the server id is a plain column. It holds
 * identity, position, vehicle details and capability flags. Several flags and strings have only
 * getters, so their values come only from Gson or ORMLite filling the fields.
 */
package ir.tortarex.chabokdriver.models.Objects.V2;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "DriverClass")
public class DriverClass implements Serializable {
    /**
     * Local auto-increment key set by ORMLite on insert; this class gives it no accessor.
     */
    @DatabaseField(columnName = "mid", generatedId = true)
    @SerializedName("mid")
    private int mid;

    @DatabaseField(columnName = "id")
    @SerializedName("id")
    private int id;
    @DatabaseField(columnName = "name")
    @SerializedName("name")
    private String name;
    @DatabaseField(columnName = "mobile")
    @SerializedName("mobile")
    private String mobile;
    @DatabaseField(columnName = "app_version")
    @SerializedName("app_version")
    private String app_version;
    /**
     * Coordinates are doubles, so a missing JSON value leaves 0.0 rather than null, unlike
     * OrderPointsClass, which keeps them as strings.
     */
    @DatabaseField(columnName = "lat")
    @SerializedName("lat")
    private double lat;
    @DatabaseField(columnName = "lng")
    @SerializedName("lng")
    private double lng;
    /**
     * The column is named active but the JSON key is is_active, so the two layers use different
     * names for this one flag.
     */
    @DatabaseField(columnName = "active")
    @SerializedName("is_active")
    private boolean active;
    @SerializedName("vehicle_name")
    @DatabaseField(columnName = "vehicle_name")
    private String vehicle_name;
    @SerializedName("photo")
    @DatabaseField(columnName = "photo")
    private String photo;
    @SerializedName("multi_order")
    @DatabaseField(columnName = "multi_order")
    private boolean multi_order;
    @SerializedName("is_change_box_allowed")
    @DatabaseField(columnName = "is_change_box_allowed")
    private boolean is_change_box_allowed;
    @SerializedName("has_box")
    @DatabaseField(columnName = "has_box")
    private boolean has_box;
    @SerializedName("rate")
    @DatabaseField(columnName = "rate")
    private int rate;
    @SerializedName("is_pickup")
    @DatabaseField(columnName = "is_pickup")
    private boolean is_pickup;

    public boolean isPickup() {
        return is_pickup;
    }

    public boolean isDeaf() {
        return is_deaf;
    }

    @SerializedName("is_deaf")
    @DatabaseField(columnName = "is_deaf")
    private boolean is_deaf;

    /**
     * ORMLite needs a no-argument constructor to build the rows it reads, and Gson uses it so the
     * field defaults apply.
     */
    public DriverClass() {

    }

    /**
     * Sets only the name; every other field keeps its default, and mid stays 0, so ORMLite
     * generates a key when the object is created.
     */
    public DriverClass(String name) {
        this.name = name;
    }

    /**
     * Returns the same value as isActive.
     */
    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public boolean isActive() {
        return active;
    }

    public String getVehicle_name() {
        return vehicle_name;
    }

    public String getPhoto() {
        return photo;
    }

    public boolean isMulti_order() {
        return multi_order;
    }

    public boolean isIs_change_box_allowed() {
        return is_change_box_allowed;
    }

    public boolean isHas_box() {
        return has_box;
    }

    public void setHas_box(boolean has_box) {
        this.has_box = has_box;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }
}
