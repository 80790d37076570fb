package ir.tortarex.chabokdriver.models.Rest.Receive;

import com.google.gson.annotations.SerializedName;

/**
 * One chat message of an order. It is the body the driver sends, an element of the chat history,
 * and the "message" of a chat push. type is "text" or "voice"; a voice message carries the
 * uploaded clip's URL in voice_path. sender and recipient are "driver", "customer" or "operator".
 * NewChatMessageEvent extends it.
 */
public class ChatClass {

    @SerializedName("text")
    private String text;

    @SerializedName("type")
    private String type;

    @SerializedName("voice_path")
    private String voice_path;

    @SerializedName("sender")
    private String sender;

    @SerializedName("recipient")
    private String recipient;

    /**
     * "yyyy-MM-dd HH:mm:ss", set by the server.
     */
    @SerializedName("date")
    private String date;

    public ChatClass() {
    }

    /**
     * sender and recipient are filled in by MessengerActivity.sendMessage.
     */
    public ChatClass(String text, String type) {
        this.text = text;
        this.type = type;
    }

    public ChatClass(String text, String type, String voice_path) {
        this.text = text;
        this.type = type;
        this.voice_path = voice_path;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVoice_path() {
        return voice_path;
    }

    public void setVoice_path(String voice_path) {
        this.voice_path = voice_path;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
