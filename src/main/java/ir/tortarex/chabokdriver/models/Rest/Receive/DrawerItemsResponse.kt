/*
 * Wraps the drawer entries under "data", which stays null when the key is absent.
 */
package ir.tortarex.chabokdriver.models.Rest.Receive

import com.google.gson.annotations.SerializedName
import ir.tortarex.chabokdriver.models.Rest.BaseResponseInterface

class DrawerItemsResponse : BaseResponseInterface() {

    @SerializedName("data")
    var data: List<DrawerItem>? = null
}
