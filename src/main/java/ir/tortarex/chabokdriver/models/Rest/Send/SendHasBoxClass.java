/*
 * Request body with one boxed Boolean under has_box, and a null value follows the null handling of
 * the Gson instance in use.
 */
package ir.tortarex.chabokdriver.models.Rest.Send;

import com.google.gson.annotations.SerializedName;

public class SendHasBoxClass {

    @SerializedName("has_box")
    private Boolean has_box;

    public SendHasBoxClass(Boolean has_box) {
        this.has_box = has_box;
    }
}
