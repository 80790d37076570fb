package ir.tortarex.chabokdriver.models.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * A notification message, read from the message list, from the "message" field of a push, and
 * from the delivery-receipt reply. body is HTML. priority "high" shows a modal dialog, a non-empty
 * url opens a web view, and a nonzero show_notification also raises a system notification.
 */
public class MessageFCMClass {

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("body")
    private String body;

    @SerializedName("priority")
    private String priority;

    @SerializedName("url")
    private String url;

    @SerializedName("show_notification")
    private int show_notification;

    /**
     * "yyyy-MM-dd HH:mm:ss".
     */
    @SerializedName("created_at")
    private String created_at;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getPriority() {
        return priority;
    }

    public String getUrl() {
        return url;
    }

    public int getShow_notification() {
        return show_notification;
    }

    public String getCreated_at() {
        return created_at;
    }
}
