package ir.tortarex.chabokdriver.view.marketing.adapter

import com.google.gson.annotations.SerializedName

/**
 * An entry of the referral lists in the config (vehicles, order volumes, order types): the id is
 * what forms send, the title what they show and match on.
 */
data class VehicleClass(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String
)
