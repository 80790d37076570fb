/*
 * Reads driver settings from the "data" object of the response, with all values optional.
 * isOperatorChatEnable() gives a null-safe reading of the operator chat flag.
 */
package ir.tortarex.chabokdriver.models.Rest.Receive

import com.google.gson.annotations.SerializedName
import ir.tortarex.chabokdriver.models.Rest.BaseResponseInterface

class GetUserConfig : BaseResponseInterface() {

    @SerializedName("data")
    var data: Config? = null

    /**
     * False when data is missing or operator_chat_enabled is null or false, so only an explicit
     * true enables chat.
     */
    fun isOperatorChatEnable(): Boolean {
        return data != null && data!!.operator_chat_enabled == true
    }

    class Config {
        /**
         * The JSON key uses hyphens, unlike the other keys, so the annotation must keep that exact
         * spelling.
         */
        @SerializedName("map-box-style")
        var map_style: String? = null

        @SerializedName("driver_min_credit")
        var driver_min_credit: Int? = null

        @SerializedName("driver_inactive_message")
        var driver_inactive_message: String? = null

        @SerializedName("driver_payment_message")
        var driver_payment_message: String? = null

        @SerializedName("default_payment_amounts")
        var default_payment_amounts: List<Int>? = null

        @SerializedName("payment_url")
        var payment_url: String? = null

        @SerializedName("operator_chat_enabled")
        var operator_chat_enabled: Boolean? = null

    }
}
