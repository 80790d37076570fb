package ir.tortarex.chabokdriver.models.Rest.Send;

import com.google.gson.annotations.SerializedName;

/**
 * Sent as {"order_id": id, "rate": n}, the driver's rating of the customer for a finished order.
 */
public class SendStarsSendClass {

    @SerializedName("order_id")
    private int order_id;

    @SerializedName("rate")
    private int rate;

    public SendStarsSendClass(int order_id, int rate) {
        this.order_id = order_id;
        this.rate = rate;
    }
}
