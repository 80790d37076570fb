package ir.tortarex.chabokdriver.models.Objects.V2;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Address of an order point or a customer. Each field uses one name for both the JSON key and
 * the ORMLite column. The row is created with its owner through foreignAutoCreate and linked by
 * mid.
 */
@DatabaseTable(tableName = AddressClass.TABLE_NAME)
public class AddressClass implements Serializable {

    /**
     * Also read by AddressDao's query.
     */
    public static final String TABLE_NAME = "AddressClass";

    /**
     * Local row key, separate from any server id.
     */
    @DatabaseField(columnName = "mid", generatedId = true)
    @SerializedName("mid")
    private int mid;
    @DatabaseField(columnName = "lat")
    @SerializedName("lat")
    private double lat;
    @DatabaseField(columnName = "lng")
    @SerializedName("lng")
    private double lng;
    /**
     * The short address line.
     */
    @DatabaseField(columnName = "address")
    @SerializedName("address")
    private String address;
    /**
     * The long form; a null or empty value falls back to address on screen.
     */
    @DatabaseField(columnName = "full_address")
    @SerializedName("full_address")
    private String full_address;
    /**
     * Name of the person or place at this address.
     */
    @DatabaseField(columnName = "title")
    @SerializedName("title")
    private String title;
    @DatabaseField(columnName = "mobile")
    @SerializedName("mobile")
    private String mobile;

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFull_address() {
        return full_address;
    }

    public String getTitle() {
        return title;
    }

    public String getMobile() {
        return mobile;
    }
}
