/*
 * One navigation drawer entry read from JSON; every field is optional, and isWebView defaults to
 * false when the key is missing.
 */
package ir.tortarex.chabokdriver.models.Rest.Receive

import com.google.gson.annotations.SerializedName

data class DrawerItem(

        @SerializedName("name")
        val name: String? = null,

        @SerializedName("icon")
        val icon: String? = null,

        @SerializedName("action")
        val action: String? = null,

        @SerializedName("is_webview")
        val isWebView: Boolean = false
)
