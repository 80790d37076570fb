/*
 * Request body with one integer under return_point, which ChangeReturnApi sends when it patches an
 * order.
 */
package ir.tortarex.chabokdriver.models.Rest.Send;

import com.google.gson.annotations.SerializedName;

public class SendReturnPointClass {

    @SerializedName("return_point")
    private int return_point;

    public SendReturnPointClass(int return_point) {
        this.return_point = return_point;
    }
}
