/*
 * Wraps the messages under "data" and defaults to an empty list, so code can read it without a
 * null check.
 */
package ir.tortarex.chabokdriver.models.Rest.Receive

import com.google.gson.annotations.SerializedName
import ir.tortarex.chabokdriver.models.Objects.MessageClass
import ir.tortarex.chabokdriver.models.Rest.BaseResponseInterface

class MessageResponse : BaseResponseInterface() {
    @SerializedName("data")
    var data: List<MessageClass> = listOf()
}
