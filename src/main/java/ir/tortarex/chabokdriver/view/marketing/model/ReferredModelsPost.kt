/*
 * Request body for submitting a referred person, with each property sent under its own JSON key.
 */
package ir.tortarex.chabokdriver.view.marketing.model

import com.google.gson.annotations.SerializedName

/**
 * vehicle_id is a list, so several vehicle ids go out in one request; workTime is a plain string
 * sent under the key worktime.
 */
data class ReferredModelsPost(@SerializedName("name") val name: String,
                              @SerializedName("mobile") val mobile: String,
                              @SerializedName("phone") val phone: String,
                              @SerializedName("ncode") val ncode: String,
                              @SerializedName("vehicle_id") val vehicle_id: List<Int>,
                              @SerializedName("worktime") val workTime : String
                              )
