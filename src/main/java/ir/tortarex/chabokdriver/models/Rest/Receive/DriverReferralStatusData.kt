/*
 * Holds the hired, not-hired and total counts of driver referrals; each stays 0 unless filled from
 * JSON.
 */
package ir.tortarex.chabokdriver.models.Rest.Receive

import com.google.gson.annotations.SerializedName

class DriverReferralStatusData {
    @SerializedName("hired")
    var hired: Int = 0
        private set
    @SerializedName("not_hired")
    var notHired: Int = 0
        private set
    @SerializedName("all")
    var all: Int = 0
        private set
}
