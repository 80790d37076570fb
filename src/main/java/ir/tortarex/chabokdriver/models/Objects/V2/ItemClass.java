package ir.tortarex.chabokdriver.models.Objects.V2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One item of an order's list, ticked off by the driver in the order items dialog. It has no
 * table: OrderClass keeps order_items only in memory.
 */
public class ItemClass implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    /**
     * In toman.
     */
    @SerializedName("price")
    private int price;

    /**
     * Local tick state, set from the dialog's checkbox; the server does not send it.
     */
    private boolean done;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getPrice() {
        return price;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
