package ir.tortarex.chabokdriver.models.Rest.Send;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One location report. speed is in m/s, accuracy in meters, bearing in degrees and direction its
 * compass name (for example "NE"). order_ids are the orders cached on the device.
 */
public class SendLocationSendClass {

    @SerializedName("driver_id")
    private int driver_id;

    @SerializedName("lat")
    private double lat;

    @SerializedName("lng")
    private double lng;

    @SerializedName("speed")
    private float speed;

    @SerializedName("accuracy")
    private float accuracy;

    @SerializedName("bearing")
    private float bearing;

    @SerializedName("direction")
    private String direction;

    @SerializedName("order_ids")
    private List<Integer> order_ids;

    public SendLocationSendClass(int driver_id, double lat, double lng, float speed, float accuracy, float bearing, String direction, List<Integer> order_ids) {
        this.driver_id = driver_id;
        this.lat = lat;
        this.lng = lng;
        this.speed = speed;
        this.accuracy = accuracy;
        this.bearing = bearing;
        this.direction = direction;
        this.order_ids = order_ids;
    }

    /**
     * Also used as the {id} of the request path.
     */
    public int getDriver_id() {
        return driver_id;
    }
}
