/*
 * Returns driver data under "data" as a DriverClass, which stays null when the key is absent.
 */
package ir.tortarex.chabokdriver.models.Rest.Receive

import com.google.gson.annotations.SerializedName
import ir.tortarex.chabokdriver.models.Objects.V2.DriverClass
import ir.tortarex.chabokdriver.models.Rest.BaseResponseInterface

class ReceiveHasBoxClass : BaseResponseInterface() {

    @SerializedName("data")
    var data: DriverClass? = null
}
