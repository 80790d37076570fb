/*
 * Models the server reply that carries skippable ads: Gson fills data with AdItem entries, and
 * each entry can nest an AdData holding the force-to-watch flag and the mime type.
 */
package ir.tortarex.chabokdriver.models.Rest.Receive

import com.google.gson.annotations.SerializedName

import ir.tortarex.chabokdriver.models.Rest.BaseResponseInterface

/**
 * Response model holding a list of skippable ads.
 */
class SkippableAdsResponse : BaseResponseInterface() {

    @SerializedName("data")
    var data: ArrayList<AdItem>? = null

    class AdItem {
        @SerializedName("id")
        var id: Int = 0

        @SerializedName("title")
        var title: String? = null

        @SerializedName("description")
        var description: String? = null

        @SerializedName("media_path")
        var mediaPath: String? = null

        /**
         * The item's nested JSON key is also data, so the Kotlin name adData keeps it apart from
         * the outer list.
         */
        @SerializedName("data")
        var adData: AdData? = null
    }

    class AdData {
        @SerializedName("is_force_to_watch")
        var isForceToWatch: Boolean = false

        @SerializedName("mime")
        var mime: String? = null
    }
}
