package ir.tortarex.chabokdriver.models.Rest.Send;

import com.google.gson.annotations.SerializedName;

/**
 * Sent as {"status": n} to set a point's state: 1 finished, 2 cancelled (0 open).
 */
public class SendOrderPointsStatusSendClass {

    @SerializedName("status")
    private int status;

    public SendOrderPointsStatusSendClass(int status) {
        this.status = status;
    }
}
