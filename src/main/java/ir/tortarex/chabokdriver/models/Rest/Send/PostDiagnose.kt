/*
 * Builds the device diagnosis report sent to the server: a status string plus a DiagnoseData
 * snapshot of connectivity, permission, power, browser, app version and device checks.
 * DiagnoseData.getStatus grades these checks, but status is a separate field and is not filled
 * from that grade inside this class.
 */
package ir.tortarex.chabokdriver.models.Rest.Send

import com.google.gson.annotations.SerializedName

class PostDiagnose(
    @SerializedName("status")
    var status: String? = "",

    @SerializedName("data")
    var data: DiagnoseData? = null
) {
    class DiagnoseData(
        @SerializedName("internet")
        var internet: Boolean,

        @SerializedName("gps")
        var gps: Boolean,

        @SerializedName("wifi")
        var wifi: Boolean,
        @SerializedName("gps_accuracy")
        var gps_accuracy: Boolean,

        //        setting auto time
        @SerializedName("auto_time")
        var autoTime: Boolean,
        @SerializedName("power_saving")
        var power_saving: Boolean,
        //        firebase
        @SerializedName("fcm")
        var fcm: Boolean,
        @SerializedName("appear_on_top")
        var appear_on_top: Boolean,
        @SerializedName("android10_location_permission")
        var android10_location_permission: Boolean,
        @SerializedName("storage")
        var storage: Boolean,
        @SerializedName("play_services")
        var play_services: Boolean,
        @SerializedName("service_notification")
        var service_notification: Boolean,
        @SerializedName("is_chinese")
        var is_chinese: Boolean,
        @SerializedName("browser")
        var browser: Boolean,
        @SerializedName("browser_name")
        var browser_name: String,
        //        app
        @SerializedName("version_code")
        var version_code: Int,
        @SerializedName("version_name")
        var version_name: String,
        //        device
        @SerializedName("device")
        var device: String

    ) {
        /**
         * All nine of these checks must pass or the result is FAILED, so gps false gives FAILED
         * whatever else holds. is_chinese, browser_name, the version fields and device play no
         * part in the grade.
         */
        fun getStatus(): String =
            if (internet && gps && gps_accuracy && autoTime && fcm && appear_on_top && android10_location_permission && play_services && service_notification)
                /**
                 * Once the required checks pass, any false among these four lowers SUCCESS to
                 * WARNING; for example, only wifi false gives WARNING.
                 */
                if (wifi && storage && browser && power_saving)
                    "SUCCESS"
                else
                    "WARNING"
            else
                "FAILED"
    }
}
