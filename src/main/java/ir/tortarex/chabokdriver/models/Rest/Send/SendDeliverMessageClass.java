/*
 * Request body whose two integers are written under delivered and seen, and the field deliver is
 * the one that maps to delivered. It is Serializable, and SendMessageDeliverApi sends it.
 */
package ir.tortarex.chabokdriver.models.Rest.Send;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SendDeliverMessageClass implements Serializable {

    @SerializedName("delivered")
    private int deliver;

    @SerializedName("seen")
    private int seen;

    public SendDeliverMessageClass(int deliver, int seen) {
        this.deliver = deliver;
        this.seen = seen;
    }

    public int getDeliver() {
        return deliver;
    }

    public void setDeliver(int deliver) {
        this.deliver = deliver;
    }

    public int getSeen() {
        return seen;
    }

    public void setSeen(int seen) {
        this.seen = seen;
    }
}
