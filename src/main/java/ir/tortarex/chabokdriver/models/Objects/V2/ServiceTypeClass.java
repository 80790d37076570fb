package ir.tortarex.chabokdriver.models.Objects.V2;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * The kind of service an order asks for, shown on the new-order card as a text and an icon.
 */
@DatabaseTable(tableName = "ServiceTypeClass")
public class ServiceTypeClass implements Serializable {

    @DatabaseField(columnName = "mid", generatedId = true)
    @SerializedName("mid")
    private int mid;
    @DatabaseField(columnName = "description")
    @SerializedName("description")
    private String description;
    /**
     * URL of the icon.
     */
    @DatabaseField(columnName = "image")
    @SerializedName("image")
    private String image;

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
