/*
 * Request body with a single long under stop_time, set by the constructor and changeable through
 * its setter.
 */
package ir.tortarex.chabokdriver.models.Rest.Send;

import com.google.gson.annotations.SerializedName;

public class SendOrderPointsTimeSendClass {

    @SerializedName("stop_time")
    private long stop_time;

    public SendOrderPointsTimeSendClass(long stop_time) {
        this.stop_time = stop_time;
    }

    public long getStop_time() {
        return stop_time;
    }

    public void setStop_time(long stop_time) {
        this.stop_time = stop_time;
    }

}
