package ir.tortarex.chabokdriver.models.Objects.V2;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * An order's state. name is the code the app compares by prefix ("waiting", "accepted",
 * "started", "completed", "cancelled..."); title is the text shown to the driver.
 */
@DatabaseTable(tableName = "StatusClass")
public class StatusClass implements Serializable {

    /**
     * Local row key; DatabaseManager copies it between orders so an update rewrites the linked
     * row.
     */
    @DatabaseField(columnName = "mid", generatedId = true)
    @SerializedName("mid")
    private int mid;
    @DatabaseField(columnName = "name")
    @SerializedName("name")
    private String name;
    @DatabaseField(columnName = "title")
    @SerializedName("title")
    private String title;

    /**
     * For Gson, ORMLite and OrderClass's initial value; name stays null until set.
     */
    public StatusClass() {
    }

    public StatusClass(String name, String title) {
        this.name = name;
        this.title = title;
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
