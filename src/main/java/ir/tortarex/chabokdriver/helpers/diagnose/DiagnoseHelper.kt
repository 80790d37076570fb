/*
 * Collects a snapshot of device health checks from an Activity and packs them into a PostDiagnose
 * payload. Each check is a private computed property that queries the system, Play services,
 * preferences or helper classes when read. Nothing is cached or shared, so reading diagnosePost
 * runs every check again in the order of the constructor arguments. Most checks return true for
 * the healthy state, and getBrowserName is the only non-Boolean result among them.
 */
package ir.tortarex.chabokdriver.helpers.diagnose

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import ir.tortarex.chabokdriver.helpers.Kotlin.PrefHelper
import ir.tortarex.chabokdriver.helpers.Kotlin.checkDrawOnTopPermission
import ir.tortarex.chabokdriver.helpers.Kotlin.checkGps
import ir.tortarex.chabokdriver.helpers.Kotlin.checkInternet
import ir.tortarex.chabokdriver.helpers.Kotlin.checkSinglePermission
import ir.tortarex.chabokdriver.helpers.Kotlin.checkWifi
import ir.tortarex.chabokdriver.helpers.Kotlin.doOnTry
import ir.tortarex.chabokdriver.helpers.Kotlin.getDeviceName
import ir.tortarex.chabokdriver.helpers.Kotlin.isAbove
import ir.tortarex.chabokdriver.helpers.NotifyHelper
import ir.tortarex.chabokdriver.helpers.chinese.PowerManagerCompat
import ir.tortarex.chabokdriver.helpers.chinese.XiaomiHelper
import ir.tortarex.chabokdriver.models.Rest.Send.PostDiagnose

import timber.log.Timber

class DiagnoseHelper(private val context: Activity) {

    /**
     * Rebuilt on each read because it is a getter; the argument order must match the DiagnoseData
     * constructor, since many of the arguments are Booleans that the compiler cannot tell apart.
     */
    val diagnosePost: PostDiagnose
        get() {
            val data = PostDiagnose.DiagnoseData(
                    checkInternet,
                    checkGps,
                    checkWifi,
                    checkGpsAccuracy,
                    checkAutoTime,
                    checkPowerSavingMode,
                    checkFcm,
                    checkAppearOnTop,
                    checkAndroid10LocationPermission,
                    checkStorage,
                    checkPlayService,
                    checkNotification,
                    checkChinese,
                    checkBrowser ,
                    getBrowserName,
                    155,
                    "1.5.5",
                    getDeviceName()
            )
            // The status is derived by data itself, and the same data object is passed alongside
            // it.
            return PostDiagnose(data.getStatus(), data)
        }

    private val checkNotification: Boolean
        get() = NotifyHelper(context).isServiceNotificationEnable()

    private val checkChinese: Boolean
        get() = XiaomiHelper(context).isMiUi

    private val checkInternet: Boolean
        get() = context.checkInternet()

    private val checkGps: Boolean
        get() = context.checkGps()

    private val checkWifi: Boolean
        get() = context.checkWifi()

    private val checkGpsAccuracy: Boolean
        get() {
            // True only when both the network and GPS providers are enabled; one alone gives
            // false.
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val network_enabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            val gps_enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            return network_enabled && gps_enabled
        }

    private val checkAutoTime: Boolean
        get() {
            // A default of 0 means a missing setting counts as automatic time being off.
            val autoDate = Settings.Global.getInt(context.contentResolver, Settings.Global.AUTO_TIME, 0)
            return autoDate == 1

        }

    private val checkPowerSavingMode: Boolean
        get() {
            // Inverted so that true means power saving is off; when isAbove(M) does not hold, the
            // check always passes.
            return if (isAbove(Build.VERSION_CODES.M)) {
                val isPowerSavingActive = PowerManagerCompat.isPowerSaveMode(context)
                !isPowerSavingActive
            } else {
                true
            }
        }

    private val checkStorage: Boolean
        get() {
            // The status starts false and becomes true only inside the block, so anything that
            // stops the block before the comparison leaves false.
            var status = false
            doOnTry({
                val usableSpaceStorage = context.getCacheDir().usableSpace
                // The usable percentage is only logged and never decides the result.
                val percentUsableSpace = (usableSpaceStorage * 100 / context.getCacheDir().totalSpace).toLong()
                // Integer division truncates. For example, 10 GB free of 64 GB gives 1000 / 64 =
                // 15, which is above 12 and so passes, while 7 GB gives 700 / 64 = 10 and fails.
                val freeSpacePercent = (context.getCacheDir().freeSpace * 100 / context.getCacheDir().totalSpace).toLong()
                Timber.e("Storage space percent $freeSpacePercent %")
                Timber.e("Storage usable space percent $percentUsableSpace %")
                if (freeSpacePercent > 12) {
                    status = true
                }
            })
            return status
        }

    private val checkFcm: Boolean
        get() = (PrefHelper(context).fcmToken.length > 0)

    private val checkAppearOnTop: Boolean
        get() = context.checkDrawOnTopPermission()

    private val checkAndroid10LocationPermission: Boolean
        get() {
            // Defaults to true, so only isAbove(Q) devices without background location permission
            // fail.
            var status = true
            if (isAbove(Build.VERSION_CODES.Q)) {
                status = context.checkSinglePermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            }
            return status
        }

    private val checkPlayService: Boolean
        get() {
            val googleAPI = GoogleApiAvailability.getInstance()
            val result = googleAPI.isGooglePlayServicesAvailable(context)
            return result == ConnectionResult.SUCCESS
        }
    private val checkBrowser: Boolean
        get() {
            // Resolving a view intent for a bare http URL finds the default handler for web links.
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
            val resolveInfo = context.packageManager.resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY)
            val packageName = resolveInfo?.activityInfo?.packageName
            Timber.e("browser: $packageName")
            // This is a substring match, so any package name containing either word passes, and a
            // null result fails.
            return packageName?.contains("firefox") == true || packageName?.contains("chrome") == true
        }

    private val getBrowserName: String
        get() {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
            val resolveInfo = context.packageManager.resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY)
            val packageName = resolveInfo?.activityInfo?.packageName
            // Firefox is tested before Chrome, so a name containing both words reports firefox.
            if(packageName?.contains("firefox") ==true) {
                return "firefox"
            }else if(packageName?.contains("chrome") ==true) {
                return "chrome"
            }else{
                // When no activity resolves, the template turns the null package name into the
                // text "null".
                return "$packageName"
            }
        }
}
