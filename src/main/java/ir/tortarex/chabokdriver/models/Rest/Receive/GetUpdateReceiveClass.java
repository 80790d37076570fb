package ir.tortarex.chabokdriver.models.Rest.Receive;

import com.google.gson.annotations.SerializedName;

/**
 * The latest app version on offer. version is a version code sent as text and parsed with
 * Integer.valueOf; when it is above the running code an update dialog opens with name as title,
 * description as text and link as the download URL. critical makes the update forced and must be
 * present then.
 */
public class GetUpdateReceiveClass {

    @SerializedName("version")
    private String version;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("link")
    private String link;

    @SerializedName("critical")
    private Boolean critical;

    public String getVersion() {
        return version;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    public Boolean getCritical() {
        return critical;
    }
}
