/*
 * Request body carrying only a username under the JSON key username, fixed at construction and
 * readable back through its getter.
 */
package ir.tortarex.chabokdriver.models.Rest.Send;

import com.google.gson.annotations.SerializedName;

public class SendLoginClass {

    @SerializedName("username")
    private String username;

    public SendLoginClass(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
