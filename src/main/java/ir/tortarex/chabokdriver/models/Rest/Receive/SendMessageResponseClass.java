/*
 * Response wrapper that adds one ChatClass under "data" to the inherited fields, with a getter and
 * setter that pass it through unchanged.
 */
package ir.tortarex.chabokdriver.models.Rest.Receive;

import com.google.gson.annotations.SerializedName;

import ir.tortarex.chabokdriver.models.Rest.BaseResponseInterface;

public class SendMessageResponseClass extends BaseResponseInterface {

    @SerializedName("data")
    private ChatClass data;

    public ChatClass getData() {
        return data;
    }

    public void setData(ChatClass data) {
        this.data = data;
    }

}
