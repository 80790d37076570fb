/*
 * Gson model for one referral record: who was referred, when, its status text, and progress toward
 * an order target.
 */
package ir.tortarex.chabokdriver.view.marketing.model

import com.google.gson.annotations.SerializedName

/**
 * number_of_orders and target_orders_no arrive as separate integers, and is_target_reached is read
 * from the server rather than computed here from those two.
 */
class ReferModelResponse(@SerializedName("referred_mobile") val referred_mobile: String, @SerializedName("referred_user") val referred_user: String, @SerializedName("referral_date") val referral_date: String, @SerializedName("status_text") val status_text: String, @SerializedName("target_orders_no") val target_orders_no:Int, @SerializedName("number_of_orders") val number_of_orders :Int, @SerializedName("is_target_reached") val is_target_reached:Boolean) {

    fun mapToMarket() {

    }
}
