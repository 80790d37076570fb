/*
 * Response wrapper whose static nested DataClass holds only a token string. The token is null when
 * the key is missing, and data is null when "data" is absent.
 */
package ir.tortarex.chabokdriver.models.Rest.Receive;

import com.google.gson.annotations.SerializedName;

import ir.tortarex.chabokdriver.models.Rest.BaseResponseInterface;

public class VerifyResponse extends BaseResponseInterface {

    @SerializedName("data")
    private VerifyResponse.DataClass data;

    public VerifyResponse.DataClass getData() {
        return data;
    }


    public static class DataClass {

        @SerializedName("token")
        private String token;

        public String getToken() {
            return token;
        }

    }
}
