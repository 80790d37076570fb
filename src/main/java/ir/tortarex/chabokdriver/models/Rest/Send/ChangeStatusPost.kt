package ir.tortarex.chabokdriver.models.Rest.Send

import android.location.Location
import com.google.gson.annotations.SerializedName

/**
 * Body of an order status change (accept, start, cancel, complete): where the driver was. With no
 * known location both fields are null, and Gson leaves them out, so the body is {}.
 */
class ChangeStatusPost(location: Location?) {
    @SerializedName("lat")
    val lat: Double? = location?.latitude

    @SerializedName("lng")
    val lng: Double? = location?.longitude
}
