/*
 * Response wrapper whose data is a single int. A missing or null "data" key leaves it at 0, so
 * absence and a real 0 look the same.
 */
package ir.tortarex.chabokdriver.models.Rest.Receive;

import com.google.gson.annotations.SerializedName;

import ir.tortarex.chabokdriver.models.Rest.BaseResponseInterface;

public class GetDriverIncomeReceiveClass extends BaseResponseInterface {
    @SerializedName("data")
    private int data;

    public void setData(int data) {
        this.data = data;
    }

    public int getData() {
        return data;
    }
}
