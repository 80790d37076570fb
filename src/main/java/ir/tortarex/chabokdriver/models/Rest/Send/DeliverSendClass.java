/*
 * Request body for reporting how a driver handled an order. Gson writes it as a flat JSON object
 * of nine integers, and DeleverApi posts it to /api/v1/orders/{id}. Values come from one of two
 * constructors. The first six fields also have getters and setters, while switched_off, busy and
 * wrong_status can only be set at construction.
 */
package ir.tortarex.chabokdriver.models.Rest.Send;

import com.google.gson.annotations.SerializedName;

public class DeliverSendClass {

    @SerializedName("driver_delivered")
    private int driver_delivered;

    @SerializedName("driver_seen")
    private int driver_seen;

    @SerializedName("driver_silent")
    private int driver_silent;

    /**
     * The JSON key is driver_timedout although the field is driver_timeout, so renaming the field
     * leaves the wire format unchanged, while editing the annotation changes it.
     */
    @SerializedName("driver_timedout")
    private int driver_timeout;

    @SerializedName("driver_ignored")
    private int driver_ignored;

    @SerializedName("cancelled")
    private int cancelled;

    @SerializedName("switched_off")
    private int switched_off;

    @SerializedName("busy")
    private int busy;

    /**
     * This int has no setter, so with the eight-argument constructor it stays 0, and Gson still
     * writes it because it is a primitive field.
     */
    @SerializedName("wrong_status")
    private int wrong_status;

    public DeliverSendClass(int driver_delivered, int driver_seen, int driver_silent, int driver_timeout, int driver_ignored, int cancelled, int switched_off, int busy) {
        this.driver_delivered = driver_delivered;
        this.driver_seen = driver_seen;
        this.driver_silent = driver_silent;
        this.driver_timeout = driver_timeout;
        this.driver_ignored = driver_ignored;
        this.cancelled = cancelled;
        this.switched_off = switched_off;
        this.busy = busy;
    }

    /**
     * Differs from the eight-argument form only by also setting wrong_status.
     */
    public DeliverSendClass(int driver_delivered, int driver_seen, int driver_silent, int driver_timeout, int driver_ignored, int cancelled, int switched_off, int busy, int wrong_status) {
        this.driver_delivered = driver_delivered;
        this.driver_seen = driver_seen;
        this.driver_silent = driver_silent;
        this.driver_timeout = driver_timeout;
        this.driver_ignored = driver_ignored;
        this.cancelled = cancelled;
        this.switched_off = switched_off;
        this.busy = busy;
        this.wrong_status = wrong_status;
    }

    /**
     * Leaves every field at 0, and the six setters then fill in what is needed.
     */
    public DeliverSendClass() {

    }

    public int getDriver_delivered() {
        return driver_delivered;
    }

    public void setDriver_delivered(int driver_delivered) {
        this.driver_delivered = driver_delivered;
    }

    public int getDriver_seen() {
        return driver_seen;
    }

    public void setDriver_seen(int driver_seen) {
        this.driver_seen = driver_seen;
    }

    public int getDriver_silent() {
        return driver_silent;
    }

    public void setDriver_silent(int driver_silent) {
        this.driver_silent = driver_silent;
    }

    public int getDriver_timeout() {
        return driver_timeout;
    }

    public void setDriver_timeout(int driver_timeout) {
        this.driver_timeout = driver_timeout;
    }

    public int getDriver_ignored() {
        return driver_ignored;
    }

    public void setDriver_ignored(int driver_ignored) {
        this.driver_ignored = driver_ignored;
    }

    public int getCancelled() {
        return cancelled;
    }

    public void setCancelled(int cancelled) {
        this.cancelled = cancelled;
    }


}
