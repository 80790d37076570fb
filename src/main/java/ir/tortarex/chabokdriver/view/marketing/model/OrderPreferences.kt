/*
 * Gson model holding one OrderDetails for in-town orders and another for out-of-town orders, read
 * from the in_town and out_town keys.
 */
package ir.tortarex.chabokdriver.view.marketing.model

import com.google.gson.annotations.SerializedName

data class OrderPreferences(
    @SerializedName("in_town") val inTown: OrderDetails,
    @SerializedName("out_town") val outTown: OrderDetails
)
