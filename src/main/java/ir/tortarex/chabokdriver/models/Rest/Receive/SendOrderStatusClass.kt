/*
 * Wraps the order sent back after a status change under "data", which stays null when the key is
 * absent.
 */
package ir.tortarex.chabokdriver.models.Rest.Receive

import com.google.gson.annotations.SerializedName
import ir.tortarex.chabokdriver.models.Objects.V2.OrderClass
import ir.tortarex.chabokdriver.models.Rest.BaseResponseInterface

class SendOrderStatusClass : BaseResponseInterface() {
    @SerializedName("data")
    var data: OrderClass? = null
}
