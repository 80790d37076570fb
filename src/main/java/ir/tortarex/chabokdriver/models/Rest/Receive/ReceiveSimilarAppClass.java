/*
 * Response wrapper that adds one DriverClass under "data" to the inherited fields; data is null
 * when the key is absent.
 */
package ir.tortarex.chabokdriver.models.Rest.Receive;

import com.google.gson.annotations.SerializedName;

import ir.tortarex.chabokdriver.models.Objects.V2.DriverClass;
import ir.tortarex.chabokdriver.models.Rest.BaseResponseInterface;

public class ReceiveSimilarAppClass extends BaseResponseInterface {

    @SerializedName("data")
    private DriverClass data;

    public DriverClass getData() {
        return data;
    }

    public void setData(DriverClass data) {
        this.data = data;
    }

}
