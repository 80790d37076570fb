/*
 * Request body carrying a single integer under the JSON key code.
 */
package ir.tortarex.chabokdriver.models.Rest.Send;

import com.google.gson.annotations.SerializedName;

public class SendVerifyClass {

    @SerializedName("code")
    private int code;

    public SendVerifyClass(int code) {
        this.code = code;
    }
}
