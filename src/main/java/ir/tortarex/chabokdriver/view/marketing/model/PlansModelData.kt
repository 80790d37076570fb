/*
 * Plan entry read from JSON; title has no SerializedName, so Gson matches it by its field name.
 */
package ir.tortarex.chabokdriver.view.marketing.model

import com.google.gson.annotations.SerializedName

data class PlansModelData(
    var title:String,
    @SerializedName("description")
    val message:String,
    @SerializedName("type")
    val type:String
) {
    /**
     * Built from type, not from title: driver and passenger each get their own fixed label, and
     * any other type falls back to a third label.
     */
    val titleText: String
        get() = when(type) {
            "driver" -> "\u0645\u0639\u0631\u0641\u06cc \u0631\u0627\u0646\u0646\u062f\u0647"
            "passenger" -> "\u0645\u0639\u0631\u0641\u06cc \u0645\u0634\u062a\u0631\u06a9"
            else -> "\u0637\u0631\u062d \u062a\u0634\u0648\u06cc\u0642\u06cc"
        }
}
