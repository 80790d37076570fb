/*
 * Holds a business contact (name, mobile, phone, website, business name) with its order
 * preferences, converted to and from JSON by Gson.
 */
package ir.tortarex.chabokdriver.view.marketing.model

import com.google.gson.annotations.SerializedName

/**
 * Only businessName and orderPreferences have Kotlin names that differ from their JSON keys.
 */
data class CustomerReferredModelsPost(
    @SerializedName("name")
    val name: String,
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("website")
    val website: String,
    @SerializedName("business_name")
    val businessName: String,
    @SerializedName("order_preferences")
    val orderPreferences: OrderPreferences
)
