/*
 * Gson model for one volume option: a numeric id and the volume text to show for it.
 */
package ir.tortarex.chabokdriver.view.marketing.model

import com.google.gson.annotations.SerializedName

data class OrderVolume(
    @SerializedName("id") val id: Int,
    @SerializedName("volume") val volume: String
)
