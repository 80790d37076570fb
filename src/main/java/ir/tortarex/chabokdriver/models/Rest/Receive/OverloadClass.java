package ir.tortarex.chabokdriver.models.Rest.Receive;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Config for the overload dialog ("overload_options" in the config): an explanation text, with its
 * own wording for pickup drivers, and the amounts a driver can pick.
 */
public class OverloadClass {

    @SerializedName("text")
    private String text;

    @SerializedName("pickup_text")
    private String pickup_text;

    @SerializedName("options")
    private List<Options> options;

    /**
     * A pickup driver gets pickup_text when it is set; everyone else, or a missing pickup text,
     * gets text. Never null.
     */
    public String getText(boolean isPickup) {
        String chosen = isPickup && pickup_text != null && !pickup_text.isEmpty() ? pickup_text : text;
        return chosen == null ? "" : chosen;
    }

    public List<Options> getOptions() {
        return options;
    }

    public static class Options {

        /**
         * In toman.
         */
        @SerializedName("amount")
        private long amount;

        /**
         * An empty title hides the details line.
         */
        @SerializedName("title")
        private String title;

        public long getAmount() {
            return amount;
        }

        public String getTitle() {
            return title;
        }
    }
}
