/*
 * Wraps the active orders found under the JSON "data" key; orders stays null when that key is
 * absent.
 */
package ir.tortarex.chabokdriver.models.Rest.Receive

import com.google.gson.annotations.SerializedName
import ir.tortarex.chabokdriver.models.Objects.V2.OrderClass
import ir.tortarex.chabokdriver.models.Rest.BaseResponseInterface

class ActiveOrdersResponse : BaseResponseInterface() {

    @SerializedName("data")
    var orders: List<OrderClass>? = null
}
