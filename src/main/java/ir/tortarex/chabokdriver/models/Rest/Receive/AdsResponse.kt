/*
 * Turns the advertisement list under "data" into SlideModel objects for a slider, or builds one
 * hard-coded sample slide without any server data.
 */
package ir.tortarex.chabokdriver.models.Rest.Receive

import com.google.gson.annotations.SerializedName
import ir.tortarex.chabokdriver.helpers.slider.SlideModel
import ir.tortarex.chabokdriver.models.Rest.BaseResponseInterface

class AdsResponse : BaseResponseInterface() {

    @SerializedName("data")
    var data: List<Data>? = null

    /**
     * Builds one fixed sample ad and converts it the same way as real ads, so the slider can be
     * shown without a response.
     */
    fun getFakeAds(): List<SlideModel> {
        val data = AdsResponse.Data()
        data.name = "cafe"
        data.text = "cafe"
        data.url = "http://shop.example"
        data.text_color = "#000000"
        data.bg_color = listOf("#ffffff", "#ffffff", "90")
        return listOf(data.convertToSlider())
    }

    fun getAds(): List<SlideModel> {
        // A missing data list gives an empty list instead of null, so callers can iterate at once.
        return data?.map { data -> data.convertToSlider() } ?: listOf()
    }

    class Data {
        @SerializedName("name")
        var name: String? = null

        @SerializedName("auth")
        var auth: Boolean = false

        @SerializedName("url")
        var url: String? = null

        @SerializedName("id")
        var id: Int = 0

        @SerializedName("text_color")
        var text_color: String? = null

        @SerializedName("text")
        var text: String? = null

        @SerializedName("remove_on_close")
        var remove_on_close: Boolean = false

        @SerializedName("scale_type")
        var scaleType: String? = null
            private set

        @SerializedName("image")
        var image: String? = null

        @SerializedName("bg_color")
        var bg_color: List<String> = listOf()

        @SerializedName("closable")
        var closable: Boolean = true

        /**
         * Passes fields by position, so their order must match SlideModel's constructor; auth,
         * closable and remove_on_close are not passed on.
         */
        fun convertToSlider(): SlideModel {
            return SlideModel(id, name, text, url, scaleType, image, bg_color, text_color)
        }
    }
}
