/*
 * Wraps one order under "data"; its private setter leaves JSON parsing as the only way to fill it.
 */
package ir.tortarex.chabokdriver.models.Rest.Receive

import com.google.gson.annotations.SerializedName
import ir.tortarex.chabokdriver.models.Objects.V2.OrderClass
import ir.tortarex.chabokdriver.models.Rest.BaseResponseInterface

class OrderResponse : BaseResponseInterface() {

    @SerializedName("data")
    var data: OrderClass? = null
        private set

}
