/*
 * Gson request body for creating a driver, made of five strings and a vehicle id. All of them are
 * fixed by the one constructor, since there are no setters, and only the username can be read
 * back. Null strings are written or dropped according to the Gson settings in use.
 */
package ir.tortarex.chabokdriver.models.Rest.Send;

import com.google.gson.annotations.SerializedName;

public class SendCreateDriver {


    @SerializedName("username")
    private String username;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("first_name")
    private String first_name;

    @SerializedName("last_name")
    private String last_name;

    @SerializedName("father_name")
    private String father_name;

    @SerializedName("vehicle_id")
    private int vehicle_id;

    public SendCreateDriver(String username, String mobile, String first_name, String last_name, String father_name, int vehicle_id) {
        this.username = username;
        this.mobile = mobile;
        this.first_name = first_name;
        this.last_name = last_name;
        this.father_name = father_name;
        this.vehicle_id = vehicle_id;
    }

    public String getUsername() {
        return username;
    }
}
