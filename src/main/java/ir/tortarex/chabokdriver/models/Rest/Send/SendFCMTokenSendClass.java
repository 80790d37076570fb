package ir.tortarex.chabokdriver.models.Rest.Send;

import com.google.gson.annotations.SerializedName;

/**
 * Sent as {"fcm_token": "..."}, the device's push token.
 */
public class SendFCMTokenSendClass {

    @SerializedName("fcm_token")
    private String fcm_token;

    public SendFCMTokenSendClass(String fcm_token) {
        this.fcm_token = fcm_token;
    }
}
