/*
 * Gson request body holding a single integer, written under the JSON key return_point.
 */
package ir.tortarex.chabokdriver.models.Rest.Send;

import com.google.gson.annotations.SerializedName;

public class PostReturn {

    @SerializedName("return_point")
    private int return_point;

    public PostReturn(int return_point) {
        this.return_point = return_point;
    }

}
