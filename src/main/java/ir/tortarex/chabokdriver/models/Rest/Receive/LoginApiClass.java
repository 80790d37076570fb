package ir.tortarex.chabokdriver.models.Rest.Receive;

import com.google.gson.annotations.SerializedName;

import ir.tortarex.chabokdriver.models.Rest.BaseResponseInterface;

/**
 * Reply to /api/login_check (phone and SMS code). token is the JWT stored for later calls; when it
 * is null the driver stays on the code screen.
 */
public class LoginApiClass extends BaseResponseInterface {

    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }
}
