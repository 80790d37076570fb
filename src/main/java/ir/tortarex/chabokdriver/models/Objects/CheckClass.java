/*
 * Holds one status entry with a message, a details text, an image int, an action-button label and
 * an OrderStatus, and carries it between Android components as a Parcelable. writeToParcel and the
 * private Parcel constructor reached through CREATOR must stay in step, since fields are read back
 * purely by position.
 */
package ir.tortarex.chabokdriver.models.Objects;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The parcel order is message, details, image, actionButton, status, and the parcel constructor reads
 * them back in that same order.
 */
public class CheckClass implements Parcelable {

    private String message;
    private String details;
    private int image;
    private String actionButton;
    private OrderStatus mStatus;

    /**
     * The date argument is stored as details, actionButton starts null and the status starts
     * INACTIVE.
     */
    public CheckClass(String message, String date, int image) {
        this.message = message;
        this.details = date;
        this.image = image;
        mStatus = OrderStatus.INACTIVE;
    }

    public String getActionButton() {
        return actionButton;
    }

    public void setActionButton(String actionButton) {
        this.actionButton = actionButton;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Does the same as setMessage.
     */
    public void semMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the same field as getDetails.
     */
    public String getDate() {
        return details;
    }

    public void setDate(String date) {
        this.details = date;
    }

    public OrderStatus getStatus() {
        return mStatus;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setStatus(OrderStatus status) {
        mStatus = status;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(message);
        parcel.writeString(details);
        parcel.writeInt(image);
        parcel.writeString(actionButton);
        // A null status is written as -1 and any other as its ordinal, so reordering or inserting
        // OrderStatus constants changes what parcels already written decode to.
        parcel.writeInt(mStatus == null ? -1 : mStatus.ordinal());
    }

    private CheckClass(Parcel parcel) {
        this.message = parcel.readString();
        this.details = parcel.readString();
        this.image = parcel.readInt();
        this.actionButton = parcel.readString();
        int tmpStatus = parcel.readInt();
        // An ordinal outside the enum's range throws ArrayIndexOutOfBoundsException here.
        this.mStatus = tmpStatus == -1 ? null : OrderStatus.values()[tmpStatus];

    }

    public static final Parcelable.Creator<CheckClass> CREATOR = new Parcelable.Creator<CheckClass>() {

        @Override
        public CheckClass createFromParcel(Parcel parcel) {
            return new CheckClass(parcel);
        }

        @Override
        public CheckClass[] newArray(int i) {
            return new CheckClass[i];
        }

    };

    public enum OrderStatus {
        COMPLETED, POINT_CANCELED, ORDER_CANCELED, ACTIVE, INACTIVE
    }
}
