/*
 * Response wrapper that adds a list of ChatClass items under "data"; the getter returns that list
 * directly, or null when absent.
 */
package ir.tortarex.chabokdriver.models.Rest.Receive;

import com.google.gson.annotations.SerializedName;

import ir.tortarex.chabokdriver.models.Rest.BaseResponseInterface;

import java.util.List;

public class GetMessageReceiveClass extends BaseResponseInterface {

    @SerializedName("data")
    private List<ChatClass> data;

    public List<ChatClass> getData() {
        return data;
    }

    public void setData(List<ChatClass> data) {
        this.data = data;
    }
}
