/*
 * Gson-mapped model pairing a MessageFCMClass payload, read from the JSON key "message", with the
 * integer "is_new" value, both exposed through plain getters and setters.
 */
package ir.tortarex.chabokdriver.models.Objects;

import com.google.gson.annotations.SerializedName;

public class MessageClass {


    @SerializedName("message")
    private MessageFCMClass message;

    @SerializedName("is_new")
    private int is_new;

    public MessageFCMClass getMessage() {
        return message;
    }

    public void setMessage(MessageFCMClass message) {
        this.message = message;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }
}
