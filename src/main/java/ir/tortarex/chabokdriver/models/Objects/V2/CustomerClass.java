/*
 * Customer record that serves both as a Gson target for server JSON and as an ORMLite row in the
 * CustomerClass table. The locally generated mid is the primary key, while the server id is an
 * ordinary column. The address is stored as a foreign AddressClass row that ORMLite creates on
 * insert and reloads on read. Phones are persisted as one serialized blob, whereas the mobile list
 * exists only in memory and JSON.
 */
package ir.tortarex.chabokdriver.models.Objects.V2;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;

@DatabaseTable(tableName = CustomerClass.TABLE_NAME)
public class CustomerClass implements Serializable {

    /**
     * The table annotation and DAO code share this one name, so changing it renames the table.
     */
    public static final String TABLE_NAME = "CustomerClass";

    /**
     * ORMLite assigns this auto-increment key on insert, so it stays 0 until the row is created;
     * the server's identifier is id, not this.
     */
    @DatabaseField(columnName = "mid", generatedId = true)
    @SerializedName("mid")
    private int mid;
    /**
     * Not marked as a key or as unique, so the table can hold several rows with the same id.
     */
    @DatabaseField(columnName = "id")
    @SerializedName("id")
    private int id;
    @DatabaseField(columnName = "name")
    @SerializedName("name")
    private String name;
    @DatabaseField(columnName = "lastname")
    @SerializedName("lastname")
    private String lastname;
    @DatabaseField(columnName = "orgname")
    @SerializedName("orgname")
    private String orgname;
    @DatabaseField(columnName = "eshterak")
    @SerializedName("eshterak")
    private String eshterak;
    @DatabaseField(columnName = "gender")
    @SerializedName("gender")
    private String gender;
    @DatabaseField(columnName = "biz_name")
    @SerializedName("biz_name")
    private String biz_name;
    @DatabaseField(columnName = "is_messaging_enabled")
    @SerializedName("is_messaging_enabled")
    private boolean messagingEnabled;
    /**
     * DataType.SERIALIZABLE writes the whole list as one Java-serialized blob, which needs a
     * Serializable concrete type such as ArrayList rather than List.
     */
    @DatabaseField(columnName = "phones" ,dataType = DataType.SERIALIZABLE)
    @SerializedName("phones")
    private ArrayList<String> phones;
    /**
     * Has no DatabaseField, so this list is null on a customer loaded from the table.
     */
    @SerializedName("mobile")
    private ArrayList<String> mobile;

    @DatabaseField(columnName = "address", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    @SerializedName("address")
    private AddressClass address;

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

    public AddressClass getAddress() {
        return address;
    }

    public void setAddress(AddressClass address) {
        this.address = address;
    }

    public String getLastname() {
        return lastname;
    }

    public ArrayList<String> getPhones() {
        return phones;
    }

    public void setPhones(ArrayList<String> phones) {
        this.phones = phones;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public ArrayList<String> getMobile() {
        return mobile;
    }

    public void setMobile(ArrayList<String> mobile) {
        this.mobile = mobile;
    }

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public String getEshterak() {
        return eshterak;
    }

    public void setEshterak(String eshterak) {
        this.eshterak = eshterak;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBiz_name() {
        return biz_name;
    }

    public void setBiz_name(String biz_name) {
        this.biz_name = biz_name;
    }

    public boolean isMessagingEnabled() {
        return messagingEnabled;
    }

    public void setMessagingEnabled(boolean messagingEnabled) {
        this.messagingEnabled = messagingEnabled;
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }
}
