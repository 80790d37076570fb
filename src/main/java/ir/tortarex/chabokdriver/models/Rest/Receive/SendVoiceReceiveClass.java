package ir.tortarex.chabokdriver.models.Rest.Receive;

import com.google.gson.annotations.SerializedName;

import ir.tortarex.chabokdriver.models.Rest.BaseResponseInterface;

/**
 * Reply to a chat voice upload. data.url is where the clip is served; it is then sent as the
 * voice_path of a "voice" chat message.
 */
public class SendVoiceReceiveClass extends BaseResponseInterface {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
