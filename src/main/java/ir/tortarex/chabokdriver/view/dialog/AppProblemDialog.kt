/*
 * Builds a self-showing diagnostic dialog that checks device conditions the driver app relies on,
 * such as connectivity, location providers and background permission, automatic time, power
 * saving, storage, the push token, overlay permission, Play services, the default browser,
 * notifications and a vendor popup permission. The constructor inflates the layout and then runs
 * the checks once, in sequence. Most checks write a label into their status TextView and color it
 * through getColor: primary dark for good, warning for partial, red for a problem and gray for
 * unknown. They also bind a click on their row to a settings screen or a toast. Callers only
 * construct it, because init ends by showing the dialog.
 */
package ir.tortarex.chabokdriver.view.dialog

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Proxy
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.Helper
import ir.tortarex.chabokdriver.helpers.Kotlin.*
import ir.tortarex.chabokdriver.helpers.NotifyHelper
import ir.tortarex.chabokdriver.helpers.chinese.PowerManagerCompat
import ir.tortarex.chabokdriver.helpers.chinese.XiaomiHelper
import android.view.View
import android.widget.TextView
import timber.log.Timber

/**
 * act serves as the context for system services, settings intents and toasts. lastLocation is
 * never read here; it is only passed on to AppTestDialog.
 */
class AppProblemDialog(private val act: Activity, private val lastLocation: Location?) : Dialog(act, R.style.MyDialogTheme) {
    /**
     * Each of these is a getter, not a stored field, so findViewById runs on every access and
     * nothing is cached. An id that is missing from the inflated layout would break the non-null
     * View or TextView type at the moment of access, not at construction.
     */
    private val btnCancelAppProblems: View get() = findViewById(R.id.btnCancelAppProblems)
    private val btnConfirmAppProblems: View get() = findViewById(R.id.btnConfirmAppProblems)
    private val lnrAccuracyGps: View get() = findViewById(R.id.lnrAccuracyGps)
    private val lnrAndroid10Location: View get() = findViewById(R.id.lnrAndroid10Location)
    private val lnrAutoTime: View get() = findViewById(R.id.lnrAutoTime)
    private val lnrBrowser: View get() = findViewById(R.id.lnrBrowser)
    private val lnrFcm: View get() = findViewById(R.id.lnrFcm)
    private val lnrGps: View get() = findViewById(R.id.lnrGps)
    private val lnrInternet: View get() = findViewById(R.id.lnrInternet)
    private val lnrNotification: View get() = findViewById(R.id.lnrNotification)
    private val lnrOnTop: View get() = findViewById(R.id.lnrOnTop)
    private val lnrPlayServices: View get() = findViewById(R.id.lnrPlayServices)
    private val lnrPowerSaving: View get() = findViewById(R.id.lnrPowerSaving)
    private val lnrProxy: View get() = findViewById(R.id.lnrProxy)
    private val lnrStorage: View get() = findViewById(R.id.lnrStorage)
    private val lnrWifi: View get() = findViewById(R.id.lnrWifi)
    private val lnrXiaomi: View get() = findViewById(R.id.lnrXiaomi)
    private val tvAccuracyGpsStatus: TextView get() = findViewById(R.id.tvAccuracyGpsStatus)
    private val tvAndroid10LocationStatus: TextView get() = findViewById(R.id.tvAndroid10LocationStatus)
    private val tvAutoTimeStatus: TextView get() = findViewById(R.id.tvAutoTimeStatus)
    private val tvBrowserStatus: TextView get() = findViewById(R.id.tvBrowserStatus)
    private val tvFcmStatus: TextView get() = findViewById(R.id.tvFcmStatus)
    private val tvGpsStatus: TextView get() = findViewById(R.id.tvGpsStatus)
    private val tvInternetStatus: TextView get() = findViewById(R.id.tvInternetStatus)
    private val tvNotificationStatus: TextView get() = findViewById(R.id.tvNotificationStatus)
    private val tvOnTopStatus: TextView get() = findViewById(R.id.tvOnTopStatus)
    private val tvPlayServicesStatus: TextView get() = findViewById(R.id.tvPlayServicesStatus)
    private val tvPowerSavingStatus: TextView get() = findViewById(R.id.tvPowerSavingStatus)
    private val tvStorageStatus: TextView get() = findViewById(R.id.tvStorageStatus)
    private val tvWifiStatus: TextView get() = findViewById(R.id.tvWifiStatus)

    init {
        // Must run before any check, because every view getter looks its view up in the dialog's
        // content.
        basicConfig(R.layout.dialog_app_problems)

        // The checks are independent, and each touches only its own row and listener. Their
        // relative order does not matter; they only need to follow basicConfig and precede show.
        internet()
        gps()
        wifi()
        gpsAccuracy()
        autoTime()
        powerSavingMode()
        storage()
        fcm()
        appearOnTop()
        android10LocationPermission()
        playService()
        proxy()
        browser()
        xiaomi()
        checkNotification()

        // Confirm only closes the dialog.
        btnConfirmAppProblems.setOnClickListener {
            dismiss()
        }
        // Cancel opens AppTestDialog with the same activity and location, and then closes this
        // dialog. The new dialog is not kept; constructing it is the whole call here.
        btnCancelAppProblems.setOnClickListener {
            AppTestDialog(act, lastLocation)
            dismiss()
        }

        // Showing comes last, so the dialog appears with every synchronous row and listener
        // already set.
        doOnTry({
            show()
        })
    }

    private fun checkNotification() {
        val c = context
        val helper = NotifyHelper(c)
        // Reads the status through NotifyHelper, built on the dialog's own context rather than
        // act. The row opens the notification settings in both states.
        if (helper.isServiceNotificationEnable()) {
            tvNotificationStatus.text = "فعال"
            tvNotificationStatus.setTextColor(getColor(R.color.colorPrimaryDark))
        } else {
            tvNotificationStatus.text = "غیر فعال"
            tvNotificationStatus.setTextColor(getColor(R.color.redMoney))
        }

        lnrNotification.setOnClickListener {
            helper.openNotificationSettings()
        }
    }

    private fun xiaomi() {
        val helper = XiaomiHelper(act)

        // The row's visibility follows helper.isMiUi(). The click builds a fresh XiaomiHelper
        // instead of reusing helper.
        lnrXiaomi.visibleByBoolean(helper.isMiUi())
        lnrXiaomi.setOnClickListener {
            XiaomiHelper(act).onDisplayPopupPermission()
        }
    }

    private fun internet() {
        if (act.checkInternet()) {
            tvInternetStatus.text = "روشن"
            tvInternetStatus.setTextColor(getColor(R.color.colorPrimaryDark))
        } else {
            tvInternetStatus.text = "خاموش"
            tvInternetStatus.setTextColor(getColor(R.color.redMoney))
        }

        lnrInternet.setOnClickListener {
            act.showInternetSettings()
        }
    }

    private fun gps() {
        if (act.checkGps()) {
            tvGpsStatus.text = "روشن"
            tvGpsStatus.setTextColor(getColor(R.color.colorPrimaryDark))
        } else {
            tvGpsStatus.text = "خاموش"
            tvGpsStatus.setTextColor(getColor(R.color.redMoney))
        }

        lnrGps.setOnClickListener {
            act.showGpsSettings()
        }
    }

    private fun wifi() {
        if (act.checkWifi()) {
            tvWifiStatus.text = "روشن"
            tvWifiStatus.setTextColor(getColor(R.color.colorPrimaryDark))
        } else {
            tvWifiStatus.text = "خاموش"
            tvWifiStatus.setTextColor(getColor(R.color.redMoney))
        }

        lnrWifi.setOnClickListener {
            act.showWifiSettings()
        }
    }

    private fun gpsAccuracy() {
        // Combines two provider flags into four levels. Both on gives "high" in primary dark. GPS
        // alone or network alone gives a warning-colored label naming that provider. Neither gives
        // "low" in red. Every level opens the GPS settings on click.
        val service = act.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isNetworkActivated: Boolean = service.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        val isGpsActivated: Boolean = service.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (isNetworkActivated && isGpsActivated) {
            tvAccuracyGpsStatus.text = "زیاد"
            tvAccuracyGpsStatus.setTextColor(getColor(R.color.colorPrimaryDark))
        } else if (isGpsActivated) {
            tvAccuracyGpsStatus.text = "فقط gps"
            tvAccuracyGpsStatus.setTextColor(getColor(R.color.warning))
        } else if (isNetworkActivated) {
            tvAccuracyGpsStatus.text = "فقط network"
            tvAccuracyGpsStatus.setTextColor(getColor(R.color.warning))
        } else {
            tvAccuracyGpsStatus.text = "پایین"
            tvAccuracyGpsStatus.setTextColor(getColor(R.color.redMoney))
        }

        lnrAccuracyGps.setOnClickListener {
            act.showGpsSettings()
        }
    }

    private fun autoTime() {
        // AUTO_TIME is read with a default of 0, so a missing setting counts as disabled. Only the
        // exact value 1 shows "active".
        val date = Settings.Global.getInt(act.contentResolver, Settings.Global.AUTO_TIME, 0)
        if (date == 1) {
            tvAutoTimeStatus.text = "فعال"
            tvAutoTimeStatus.setTextColor(getColor(R.color.colorPrimaryDark))
        } else {
            tvAutoTimeStatus.text = "غیر فعال"
            tvAutoTimeStatus.setTextColor(getColor(R.color.redMoney))
        }

        lnrAutoTime.setOnClickListener {
            act.showDateAndTimeSettings()
        }
    }

    private fun powerSavingMode() {
        // The colors are inverted compared with the other rows: power saving on is the problem
        // (red), and off is good. On API levels where Helper.isAboveApi(23) is false, the row
        // shows a gray unknown state, and the click only shows a toast.
        if (Helper.isAboveApi(23)) {
            if (PowerManagerCompat.isPowerSaveMode(act)) {
                tvPowerSavingStatus.text = "فعال"
                tvPowerSavingStatus.setTextColor(getColor(R.color.redMoney))
            } else {
                tvPowerSavingStatus.text = "غیر فعال"
                tvPowerSavingStatus.setTextColor(getColor(R.color.colorPrimaryDark))
            }

            lnrPowerSaving.setOnClickListener {
                PowerManagerCompat.showPowerSavingSettings(act)
            }
        } else {
            tvPowerSavingStatus.text = "نامشخص"
            tvPowerSavingStatus.setTextColor(getColor(R.color.gray))
            lnrPowerSaving.setOnClickListener {
                act.showToast("این قابلیت در اندروید های پایین تر از 5.1.1 در دسترس نیست")
            }
        }
    }

    private fun storage() {
        doOnTry({
            // Multiplying by 100 before the Long division keeps whole-percent precision. For
            // example, 5 GB free of 64 GB gives 500/64 = 7, which is at most 10, so the row shows
            // "very low" in red. The usable-space percent is only logged; freeSpace alone picks
            // the label.
            val usableSpacePercent = (act.cacheDir.usableSpace * 100) / act.cacheDir.totalSpace
            val freeSpacePercent = (act.cacheDir.freeSpace * 100) / act.cacheDir.totalSpace

            Timber.e("Storage space percent " + freeSpacePercent + " %")
            Timber.e("Storage usable space percent " + usableSpacePercent + " %")

            // The threshold is inclusive, so exactly 10 percent still counts as very low.
            if (freeSpacePercent <= 10) {
                tvStorageStatus.text = "بسیار کم"
                tvStorageStatus.setTextColor(getColor(R.color.redMoney))
            } else {
                tvStorageStatus.text = "کافی"
                tvStorageStatus.setTextColor(getColor(R.color.colorPrimaryDark))
                lnrStorage.setOnClickListener {
                    act.showToast("حافظه دستگاه شما کافی است")
                }
            }
        })
    }

    private fun fcm() {
        // The token request is asynchronous, so this row keeps whatever the layout holds until the
        // task completes, usually after the dialog is already on screen. Both the failure and
        // success branches set the label, color and a toast-only click.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Timber.e("Fetching FCM registration token failed ${task.exception}")
                tvFcmStatus.text = "غیر فعال"
                tvFcmStatus.setTextColor(getColor(R.color.redMoney))
                lnrFcm.setOnClickListener {
                    act.showToast("سرویس ابری شما در دسترس نمی باشد")
                }
                return@addOnCompleteListener
            } else {
                tvFcmStatus.text = "فعال"
                tvFcmStatus.setTextColor(getColor(R.color.colorPrimaryDark))
                lnrFcm.setOnClickListener {
                    act.showToast("سرویس ابری شما فعال می باشد")
                }
            }
        }
    }

    private fun appearOnTop() {
        // The label depends on checkDrawOnTopPermission. The click depends on isAbove(23): when
        // true, it opens the overlay settings, adding a prompt toast when the permission is off;
        // when false, it only says the feature is on by default.
        if (act.checkDrawOnTopPermission()) {
            tvOnTopStatus.text = "فعال"
            tvOnTopStatus.setTextColor(getColor(R.color.colorPrimaryDark))


            lnrOnTop.setOnClickListener {
                if (isAbove(23)) {
                    act.showDrawOnTopSettings()
                } else {
                    act.showToast("این قابلیت در دستگاه شما به صورت پیشفرض فعال می باشد")
                }
            }
        } else {
            tvOnTopStatus.text = "غیر فعال"
            tvOnTopStatus.setTextColor(getColor(R.color.redMoney))

            lnrOnTop.setOnClickListener {
                if (isAbove(23)) {
                    act.showToast("لطفا دسترسی مربوطه را فعال نمایید")
                    act.showDrawOnTopSettings()
                } else {
                    act.showToast("این قابلیت در دستگاه شما به صورت پیشفرض فعال می باشد")
                }
            }
        }
    }

    private fun android10LocationPermission() {
        // The row is red only when isAbove(29) holds and background location is not granted. On
        // lower API levels it is reported as granted without checking, since no separate
        // background permission is requested there.
        if (isAbove(29) && !act.checkSinglePermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            tvAndroid10LocationStatus.text = "غیر فعال"
            tvAndroid10LocationStatus.setTextColor(getColor(R.color.redMoney))
            lnrAndroid10Location.setOnClickListener {
                // The dialog instance is not kept; only construction happens here.
                LocationPermissionDialog(act)
            }
        } else {
            tvAndroid10LocationStatus.text = "فعال"
            tvAndroid10LocationStatus.setTextColor(getColor(R.color.colorPrimaryDark))
            lnrAndroid10Location.setOnClickListener {
                act.showToast("دسترسی داده شده است")
            }
        }
    }

    private fun playService() {
        val googleAPI: GoogleApiAvailability = GoogleApiAvailability.getInstance()
        val result: Int = googleAPI.isGooglePlayServicesAvailable(act)

        // Any result other than SUCCESS, such as missing, disabled or outdated services, is
        // reported as needing an update. The click then shows only advice, not a repair action.
        if (result == ConnectionResult.SUCCESS) {
            tvPlayServicesStatus.text = "به روز"
            tvPlayServicesStatus.setTextColor(getColor(R.color.colorPrimaryDark))
            lnrPlayServices.setOnClickListener {
                act.showToast("سرویس گوگل شما آبدیت است")
            }
        } else {
            tvPlayServicesStatus.text = "نیاز به آبدیت"
            tvPlayServicesStatus.setTextColor(getColor(R.color.redMoney))
            lnrPlayServices.setOnClickListener {
                act.showToast("سرویس گوگل شما آبدیت نیست. برای رفع مشکل میتوانید به دفتر راننده ها مراجعه نمایید")
            }
        }
    }

    private fun proxy() {
        // This check writes no status text. It logs both the system proxy host and the JVM
        // http.proxyHost property, and the row only opens the APN settings.
        Timber.e("proxy" + " " + Proxy.getHost(act) + " , " + System.getProperty("http.proxyHost"))

        lnrProxy.setOnClickListener {
            val i = Intent(Settings.ACTION_APN_SETTINGS)
            act.startActivity(i)
        }
    }

    private fun browser() {
        val packageManager = act.packageManager
        // Resolving a bare http VIEW intent with MATCH_DEFAULT_ONLY yields the default handler's
        // package. When no default is set, Android resolves to its chooser instead, so that case
        // falls through to the "needs change" branch.
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
        val resolveInfo = packageManager.resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY)
        val defaultBrowserPackageName = resolveInfo?.activityInfo?.packageName

        Timber.e("browser: " + defaultBrowserPackageName)
        // Matching is by substring of the package name. A null package, where nothing resolved,
        // fails both == true tests and lands in the else branch.
        if (defaultBrowserPackageName?.contains("firefox") == true) {
            tvBrowserStatus.setTextColor(getColor(R.color.colorPrimaryDark))
            tvBrowserStatus.text = "firefox"

        } else if (defaultBrowserPackageName?.contains("chrome") == true) {
            tvBrowserStatus.setTextColor(getColor(R.color.colorPrimaryDark))
            tvBrowserStatus.text = "chrome"

        } else {
            tvBrowserStatus.setTextColor(getColor(R.color.redMoney))
            tvBrowserStatus.text = "نیاز به تغییر"

            // A click listener is set only when the browser needs changing. The two accepted
            // browsers leave the row without a click action.
            lnrBrowser.setOnClickListener {

                // The default-apps settings screen exists only from Android N (API 24). On older
                // versions the click shows just the toast below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val defaultApps = Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS)
                    act.startActivity(defaultApps)
                }

                act.showToast("مرورگر پیش فرض باید فایرفاکس یا کروم باشد در غیر این صورت در پرداخت به مشکل میخورید")
            }


        }

    }

    /**
     * Resolves a color resource against the activity. ContextCompat also works on API levels below
     * 23, where Context.getColor(int) is missing.
     */
    private fun getColor(color: Int): Int {
        return ContextCompat.getColor(act, color)
    }
}
