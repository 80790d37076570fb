package ir.tortarex.chabokdriver.models.Rest.Receive;

import com.google.gson.annotations.SerializedName;

import ir.tortarex.chabokdriver.models.Rest.BaseResponseInterface;

/**
 * Reply to a location post. has_waiting_order tells the app to fetch the orders waiting for it;
 * is_draft is handed to the location sender's callback.
 */
public class SendLocationReceiveClass extends BaseResponseInterface {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("is_draft")
        private boolean draft;

        @SerializedName("has_waiting_order")
        private boolean has_waiting_order;

        public boolean isDraft() {
            return draft;
        }

        public boolean has_waiting_order() {
            return has_waiting_order;
        }
    }
}
