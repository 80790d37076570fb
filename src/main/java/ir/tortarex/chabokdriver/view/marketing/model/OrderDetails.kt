/*
 * Gson model pairing the selectable order volumes with integer order type codes for a single trip
 * scope.
 */
package ir.tortarex.chabokdriver.view.marketing.model

import com.google.gson.annotations.SerializedName

data class OrderDetails(
    @SerializedName("order_volumes") val orderVolumes: List<OrderVolume>,
    @SerializedName("order_types") val orderTypes: List<Int>
)
