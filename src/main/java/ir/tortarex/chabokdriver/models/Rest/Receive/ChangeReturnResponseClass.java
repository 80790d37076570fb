/*
 * Response wrapper that adds one OrderClass under the JSON key "data" to the fields inherited from
 * BaseResponseInterface; data is null when the key is absent.
 */
package ir.tortarex.chabokdriver.models.Rest.Receive;

import com.google.gson.annotations.SerializedName;

import ir.tortarex.chabokdriver.models.Objects.V2.OrderClass;
import ir.tortarex.chabokdriver.models.Rest.BaseResponseInterface;

public class ChangeReturnResponseClass extends BaseResponseInterface {

    @SerializedName("data")
    private OrderClass data;

    public OrderClass getData() {
        return data;
    }

    public void setData(OrderClass data) {
        this.data = data;
    }
}
