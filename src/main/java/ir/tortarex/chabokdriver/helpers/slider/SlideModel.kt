/*
 * Holds one slide as parsed by Gson from keys named in SerializedName. Every field has a default,
 * so Kotlin also generates a no-argument constructor and a key missing from the JSON keeps its
 * default. An explicit JSON null still gives null, which is why most fields are nullable.
 */
package ir.tortarex.chabokdriver.helpers.slider

import android.widget.ImageView
import com.google.gson.annotations.SerializedName

class SlideModel(
    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("title")
    val title: String? = "",

    @SerializedName("descriptions")
    val descriptions: String? = "",

    @SerializedName("url")
    val url: String? = "",

    @SerializedName("scale_type")
    val scaleType: String? = "",

    @SerializedName("image")
    val image: String? = "",

    @SerializedName("bg_color")
    val bgColor: List<String> = emptyList(),

    @SerializedName("text_color")
    val textColor: String? = ""
) {

    /**
     * Matches only the exact lowercase snake_case names. Anything else, including null or "",
     * gives CENTER_INSIDE, so "centerCrop" gives CENTER_INSIDE and not CENTER_CROP.
     */
    fun getImageScaleType(): ImageView.ScaleType {
        return when (scaleType) {
            "fit_center" -> ImageView.ScaleType.FIT_CENTER
            "center" -> ImageView.ScaleType.CENTER
            "fit_xy" -> ImageView.ScaleType.FIT_XY
            "matrix" -> ImageView.ScaleType.MATRIX
            "fit_end" -> ImageView.ScaleType.FIT_END
            "center_inside" -> ImageView.ScaleType.CENTER_INSIDE
            "fit_start" -> ImageView.ScaleType.FIT_START
            "center_crop" -> ImageView.ScaleType.CENTER_CROP
            else -> ImageView.ScaleType.CENTER_INSIDE
        }
    }
}
