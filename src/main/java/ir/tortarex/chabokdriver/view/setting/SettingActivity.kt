/*
 * Checks the device conditions the driver app depends on and shows each one as a switch or a
 * status label. onCreate inflates the binding and looks up eight switches. configureSwitch gives
 * each switch a state provider and an action that opens the matching system screen. It then fills
 * one-shot status rows for FCM, location providers, MIUI, the default browser, Play services and
 * storage. onResume recomputes every switch while isUpdatingSwitches is true, so those assignments
 * don't fire the settings actions. The problems button passes currentLocation, taken from the
 * launching intent's extras, to AppTestDialog.
 */
package ir.tortarex.chabokdriver.view.setting

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.widget.SwitchCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging
import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.databinding.ActivitySettingsBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.checkDrawOnTopPermission
import ir.tortarex.chabokdriver.helpers.Kotlin.checkGps
import ir.tortarex.chabokdriver.helpers.Kotlin.checkInternet
import ir.tortarex.chabokdriver.helpers.Kotlin.checkSinglePermission
import ir.tortarex.chabokdriver.helpers.Kotlin.checkWifi
import ir.tortarex.chabokdriver.helpers.Kotlin.doOnTry
import ir.tortarex.chabokdriver.helpers.Kotlin.isAbove
import ir.tortarex.chabokdriver.helpers.Kotlin.showDateAndTimeSettings
import ir.tortarex.chabokdriver.helpers.Kotlin.showDrawOnTopSettings
import ir.tortarex.chabokdriver.helpers.Kotlin.showGpsSettings
import ir.tortarex.chabokdriver.helpers.Kotlin.showInternetSettings
import ir.tortarex.chabokdriver.helpers.Kotlin.showToast
import ir.tortarex.chabokdriver.helpers.Kotlin.showWifiSettings
import ir.tortarex.chabokdriver.helpers.Kotlin.visibleByBoolean
import ir.tortarex.chabokdriver.helpers.NotifyHelper
import ir.tortarex.chabokdriver.helpers.chinese.PowerManagerCompat
import ir.tortarex.chabokdriver.helpers.chinese.XiaomiHelper
import ir.tortarex.chabokdriver.view.base.BaseActivity
import ir.tortarex.chabokdriver.view.dialog.AppTestDialog
import ir.tortarex.chabokdriver.view.dialog.LocationPermissionDialog
import timber.log.Timber

class SettingActivity : BaseActivity() {

    private lateinit var binding: ActivitySettingsBinding

    /**
     * Assigned by findViewById in initSwitches; they must be set before configureSwitches or
     * updateSwitchStates reads them, or the lateinit access throws.
     */
    private lateinit var internetSwitch: SwitchCompat
    private lateinit var wifiSwitch: SwitchCompat
    private lateinit var gpsSwitch: SwitchCompat
    private lateinit var autoTimeSwitch: SwitchCompat
    private lateinit var powerSavingSwitch: SwitchCompat
    private lateinit var notificationSwitch: SwitchCompat
    private lateinit var onTopSwitch: SwitchCompat
    private lateinit var android10LocationSwitch: SwitchCompat

    /**
     * Assigned only when the launching intent carries extras, and read only when the problems
     * button is clicked.
     */
    private lateinit var currentLocation: Location

    /**
     * True only while updateSwitchStates runs, so the listeners installed by configureSwitch
     * ignore checked changes made by that refresh.
     */
    private var isUpdatingSwitches = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initSwitches must run before configureSwitches, because configureSwitch reads the
        // lateinit switch fields.
        initToolbar()
        initSwitches()
        configureSwitches()

        // These rows are read once here and are not refreshed in onResume, so a change made in
        // system settings shows only when the activity is created again.
        fcm()
        gpsAccuracy()
        xiaomi()
        browser()
        playService()
        storage()

        intent.extras?.let {
            // If extras exist but hold no "current_location" parcel, a Location with an empty
            // provider name is used.
            currentLocation = it.getParcelable<Location>("current_location") ?: Location("")
        }

        binding.apply {
            btnCancelAppProblems.typeface = ApplicationClass.boldTypeFace
            btnCancelAppProblems.setOnClickListener { AppTestDialog(this@SettingActivity, currentLocation) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-reads every switch when the user comes back from a settings screen opened by a switch
        // action, so each switch shows the current device state.
        updateSwitchStates()
    }

    private fun initToolbar() {
        with(binding.toolbar) {
            tvTitle.text = getString(R.string.software_check)
            tvTitle.typeface = ApplicationClass.boldTypeFace
            ivBack.setOnClickListener { onBackPressed() }
        }
    }

    private fun initSwitches() {
        // The IDs have a tv prefix but are cast to SwitchCompat; the layout views must really be
        // switches, or this cast fails.
        internetSwitch = findViewById(R.id.tvInternetStatus)
        wifiSwitch = findViewById(R.id.tvWifiStatus)
        gpsSwitch = findViewById(R.id.tvGpsStatus)
        autoTimeSwitch = findViewById(R.id.tvAutoTimeStatus)
        powerSavingSwitch = findViewById(R.id.tvPowerSavingStatus)
        onTopSwitch = findViewById(R.id.tvOnTopStatus)
        android10LocationSwitch = findViewById(R.id.tvAndroid10LocationStatus)
        notificationSwitch = findViewById(R.id.tvNotificationStatus)
    }

    /**
     * Each switch pairs a check that reports the current state with an action that opens the
     * screen where the user can change it. The switch itself does not change anything.
     */
    private fun configureSwitches() {
        configureSwitch(
            internetSwitch,
            { checkInternet() },
            { showInternetSettings() }
        )
        configureSwitch(
            wifiSwitch,
            { checkWifi() },
            { showWifiSettings() }
        )
        configureSwitch(
            gpsSwitch,
            { checkGps() },
            { showGpsSettings() }
        )
        configureSwitch(
            autoTimeSwitch,
            { Settings.Global.getInt(contentResolver, Settings.Global.AUTO_TIME, 0) == 1 },
            { showDateAndTimeSettings() }
        )
        configureSwitch(
            powerSavingSwitch,
            { PowerManagerCompat.isPowerSaveMode(this) },
            { PowerManagerCompat.showPowerSavingSettings(this) }
        )
        configureSwitch(
            onTopSwitch,
            { checkDrawOnTopPermission() },
            { showDrawOnTopSettings() }
        )
        configureSwitch(
            notificationSwitch,
            { NotifyHelper(this).isServiceNotificationEnable() },
            { NotifyHelper(this).openNotificationSettings() }
        )
        configureSwitch(
            android10LocationSwitch,
            {
                // Below Q there is no separate background-location permission, so the switch
                // reports granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    checkSinglePermission(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                else
                    true
            },
            { requestLocationPermission() }
        )
    }

    /**
     * Repeats the checks used by the providers in configureSwitches. A check changed there must be
     * changed here too, or the initial state and the refreshed state will differ.
     */
    private fun updateSwitchStates() {
        // The listener runs synchronously on each isChecked change, so the flag must stay set
        // across all eight assignments and be cleared only after them.
        isUpdatingSwitches = true
        internetSwitch.isChecked = checkInternet()
        wifiSwitch.isChecked = checkWifi()
        gpsSwitch.isChecked = checkGps()
        autoTimeSwitch.isChecked =
            Settings.Global.getInt(contentResolver, Settings.Global.AUTO_TIME, 0) == 1
        powerSavingSwitch.isChecked =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PowerManagerCompat.isPowerSaveMode(this) else false
        notificationSwitch.isChecked = NotifyHelper(this).isServiceNotificationEnable()
        onTopSwitch.isChecked = checkDrawOnTopPermission()
        android10LocationSwitch.isChecked =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                checkSinglePermission(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            else
                true
        isUpdatingSwitches = false
    }

    private fun configureSwitch(
        switch: SwitchCompat,
        isCheckedProvider: () -> Boolean,
        onCheckedChangeAction: () -> Unit
    ) {
        // The initial state is set before the listener is attached, so this assignment never
        // triggers the action, even though the flag is false during onCreate.
        switch.isChecked = isCheckedProvider()
        // Both arguments are ignored. Any change of checked state outside updateSwitchStates runs
        // the action, whichever way the switch moves, so the switch only mirrors what the provider
        // reports.
        switch.setOnCheckedChangeListener { _, _ ->
            if (!isUpdatingSwitches) onCheckedChangeAction()
        }
    }

    private fun fcm() {
        // The token request is asynchronous, so the label is updated later on completion. Only
        // success or failure is used; the token value itself is ignored.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Timber.e("Fetching FCM registration token failed ${task.exception}")
                // On failure the row shows an inactive label in red and a toast that says the
                // cloud service is unavailable.
                binding.tvFcmStatus.text = "غیر فعال"
                binding.tvFcmStatus.setTextColor(getColor(R.color.red_light))
                binding.lnrFcm.setOnClickListener { this.showToast("سرویس ابری شما در دسترس نمی باشد") }
                return@addOnCompleteListener
            }

            binding.tvFcmStatus.text = "فعال"
            binding.tvFcmStatus.setTextColor(getColor(R.color.colorPrimaryDark))
            binding.lnrFcm.setOnClickListener { this.showToast("سرویس ابری شما فعال می باشد") }
        }
    }

    private fun requestLocationPermission() {
        // Trace for a switch turned off when the permission is already granted (or below Q): the
        // else branch sets isChecked back to true. That change re-enters the listener once and
        // takes this same branch again. The second assignment changes nothing, so no further
        // callback follows.
        if (isAbove(Build.VERSION_CODES.Q) && !checkSinglePermission(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            LocationPermissionDialog(this)
        } else {
            android10LocationSwitch.isChecked = true
            this.showToast("دسترسی داده شده است")
        }
    }

    private fun gpsAccuracy() {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Example: GPS on and network off gives gpsAccuracyIsSensors true and gpsAccuracyIsNetwork
        // false. The second branch is taken, showing a GPS-only label in the warning color. Both
        // on is shown as high; neither on is shown as low in red.
        val gpsAccuracyIsNetwork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        val gpsAccuracyIsSensors = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

        if (gpsAccuracyIsNetwork && gpsAccuracyIsSensors) {
            binding.tvAccuracyGpsStatus.text = "زیاد"
            binding.tvAccuracyGpsStatus.setTextColor(getColor(R.color.colorPrimaryDark))
        } else if (gpsAccuracyIsSensors) {
            binding.tvAccuracyGpsStatus.text = "فقط gps"
            binding.tvAccuracyGpsStatus.setTextColor(getColor(R.color.warning))
        } else if (gpsAccuracyIsNetwork) {
            binding.tvAccuracyGpsStatus.text = "فقط network"
            binding.tvAccuracyGpsStatus.setTextColor(getColor(R.color.warning))
        } else {
            binding.tvAccuracyGpsStatus.text = "پایین"
            binding.tvAccuracyGpsStatus.setTextColor(getColor(R.color.red_light))
        }

        // Attached in every branch, so the row opens the location settings whatever the accuracy
        // level.
        binding.lnrAccuracyGps.setOnClickListener { showGpsSettings() }
    }

    private fun xiaomi() {
        val isXiaomi = XiaomiHelper(this)
        // Row visibility follows isMiUi. The click listener is attached either way, and it builds
        // a new XiaomiHelper on each click.
        binding.lnrXiaomi.visibleByBoolean(isXiaomi.isMiUi)

        binding.lnrXiaomi.setOnClickListener { XiaomiHelper(this).onDisplayPopupPermission() }
    }

    private fun browser() {
        // Resolves which activity would handle a bare http URL with MATCH_DEFAULT_ONLY. The
        // resolved package name is then matched by substring.
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
        val resolveInfo =
            packageManager.resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY)
        val packageName: String? = resolveInfo?.activityInfo?.packageName

        Timber.e("browser: $packageName")

        // firefox is tested before chrome, so a package name containing both words is labeled
        // firefox.
        if (packageName != null && packageName.contains("firefox")) {
            binding.tvBrowserStatus.setTextColor(getColor(R.color.colorPrimaryDark))
            binding.tvBrowserStatus.text = "firefox"
        } else if (packageName != null && packageName.contains("chrome")) {
            binding.tvBrowserStatus.setTextColor(getColor(R.color.colorPrimaryDark))
            binding.tvBrowserStatus.text = "chrome"
        } else {
            binding.tvBrowserStatus.setTextColor(getColor(R.color.red_light))
            binding.tvBrowserStatus.text = "نیاز به تغییر"
            // A click listener is attached only in the failing branch. On N and later it opens the
            // default-apps settings, and it shows the toast on every version.
            binding.lnrBrowser.setOnClickListener {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    startActivity(Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS))
                }
                showToast(
                    "مرورگر پیش فرض باید فایرفاکس یا کروم باشد در غیر این صورت در پرداخت به مشکل میخورید"
                )
            }
        }
    }

    private fun playService() {
        val apiAvailability = GoogleApiAvailability.getInstance()
        val status = apiAvailability.isGooglePlayServicesAvailable(this)

        // Any status other than SUCCESS, such as SERVICE_MISSING or
        // SERVICE_VERSION_UPDATE_REQUIRED, takes the update-needed branch.
        if (status == ConnectionResult.SUCCESS) {
            binding.tvPlayServicesStatus.text = "به روز"
            binding.tvPlayServicesStatus.setTextColor(getColor(R.color.colorPrimaryDark))
            binding.lnrPlayServices.setOnClickListener { this.showToast("سرویس گوگل شما آپدیت است") }

        } else {
            binding.tvPlayServicesStatus.text = "نیاز به آبدیت"
            binding.tvPlayServicesStatus.setTextColor(getColor(R.color.red_light))
            binding.lnrPlayServices.setOnClickListener {
                showToast(
                    "سرویس گوگل شما آبدیت نیست. برای رفع مشکل میتوانید به دفتر راننده ها مراجعه نمایید"
                )
            }
        }

    }

    private fun storage() {
        doOnTry({
            // Integer Long arithmetic, multiplied before dividing; dividing first would give 0
            // whenever free space is less than total. Example: 6,500 MB free of 64,000 MB gives
            // 650000 / 64000 = 10, which truncates.
            val freeSpacePercent =
                (100 * cacheDir.usableSpace) / cacheDir.totalSpace
            val freeSpacePercent2 =
                (100 * cacheDir.freeSpace) / cacheDir.totalSpace
            Timber.e("Storage space percent $freeSpacePercent2 %")
            // The usableSpace percentage is only logged; the decision below uses the freeSpace
            // one.
            Timber.e("Storage usable space percent $freeSpacePercent %")

            // The threshold is inclusive, so the 10% in the example above shows very low. That
            // branch attaches no click listener to the row.
            if (freeSpacePercent2 <= 10) {
                binding.tvStorageStatus.text = "بسیار کم"
                binding.tvStorageStatus.setTextColor(getColor(R.color.red_light))
            } else {
                binding.tvStorageStatus.text = "کافی"
                binding.tvStorageStatus.setTextColor(getColor(R.color.colorPrimaryDark))
                binding.lnrStorage
                    .setOnClickListener {
                        this.showToast("حافظه دستگاه شما کافی است")
                    }
            }
        })
    }

}
