/*
 * Log record that SendLogsApi sends as JSON. The Context constructor also records device state
 * through Helper: network availability, a network speed string and two GPS checks. The shorter
 * constructor fills only the type, driver id and message.
 */
package ir.tortarex.chabokdriver.models.Rest.Send;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import ir.tortarex.chabokdriver.Helper;

public class SendLogsClass {

    public SendLogsClass(Context context,int driverId,int orderId,String type,String message){
        this.type=type;
        this.orderId=orderId;
        this.driverId=driverId;
        this.message=message;
        this.internet=Helper.isNetworkAvailable(context);
        try {
            // If reading the speed throws, the exception message is stored instead so the log is
            // still built, which means SpeedInternet may hold error text rather than a speed.
            this.SpeedInternet= Helper.getNetworkSpeed(context);
        }catch (Exception e)
        {
            this.SpeedInternet=e.getMessage();
        }
        this.Gps=Helper.checkGps(context);
        this.NetworkGps=Helper.checkNetworkGps(context);
    }

    /**
     * Leaves orderId at 0 and the Boolean and speed fields null, and with Gson's default settings
     * those null fields are left out of the JSON.
     */
    public SendLogsClass(String type, int driverId, String message) {
        this.type = type;
        this.driverId = driverId;
        this.message = message;
    }

    @SerializedName("type")
    private String type;

    /**
     * The annotations set the JSON keys, not the field names, so the mix of lowercase type with
     * capitalized OrderId, DriverId and the rest must be kept exactly as written.
     */
    @SerializedName("OrderId")
    private int orderId;

    @SerializedName("DriverId")
    private int driverId;

    @SerializedName("Message")
    private  String message;

    @SerializedName("Internet")
    private Boolean internet;

    @SerializedName("SpeedInternet")
    private  String SpeedInternet;

    @SerializedName("Gps")
    private Boolean Gps;

    @SerializedName("NetworkGps")
    private Boolean NetworkGps;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Boolean getNetworkGps() {
        return NetworkGps;
    }

    public void setNetworkGps(Boolean networkGps) {
        NetworkGps = networkGps;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getDriverId() {
        return driverId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Boolean getInternet() {
        return internet;
    }

    public void setInternet(Boolean internet) {
        this.internet = internet;
    }

    public String getSpeedInternet() {
        return SpeedInternet;
    }

    public void setSpeedInternet(String speedInternet) {
        SpeedInternet = speedInternet;
    }

    public Boolean getGps() {
        return Gps;
    }

    public void setGps(Boolean gps) {
        Gps = gps;
    }

}
