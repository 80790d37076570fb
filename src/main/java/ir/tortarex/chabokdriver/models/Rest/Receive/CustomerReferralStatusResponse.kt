/*
 * Carries customer referral counts under "data", starting from an all-zero object when the key is
 * absent.
 */
package ir.tortarex.chabokdriver.models.Rest.Receive

import com.google.gson.annotations.SerializedName
import ir.tortarex.chabokdriver.models.Rest.BaseResponseInterface

class CustomerReferralStatusResponse : BaseResponseInterface() {
    @SerializedName("data")
    val data = CustomerReferralStatusData()
}
