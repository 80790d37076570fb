/*
 * Response wrapper whose data holds only an int uid. uid reads 0 when the key is missing, and data
 * is null when "data" is absent.
 */
package ir.tortarex.chabokdriver.models.Rest.Receive;

import com.google.gson.annotations.SerializedName;

import ir.tortarex.chabokdriver.models.Rest.BaseResponseInterface;

public class LoginResponse extends BaseResponseInterface {

    @SerializedName("data")
    private DataClass data;

    public DataClass getData() {
        return data;
    }


    public class DataClass {

        @SerializedName("uid")
        private int uid;

    public int getUid() {
        return uid;
        }

    }
}
