/*
 * Serializable Gson model holding two integer values read from the JSON keys accepted and started.
 */
package ir.tortarex.chabokdriver.models.Objects.V1;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HistoryOrderClass implements Serializable {

    @SerializedName("accepted")
    private int accepted;
    @SerializedName("started")
    private int started;


}
