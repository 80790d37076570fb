/*
 * Performs app-wide startup in onCreate. It sets a permissive thread policy, starts analytics with
 * crash reporting from stored preferences, and updates the security provider. It then loads shared
 * typefaces, configures image loading, builds the dependency graph for the API service, and routes
 * view inflation through a default-font interceptor. Results are published through instance and
 * companion fields that other code reads later, so the lateinit fields may only be read after
 * onCreate has run.
 */
package ir.tortarex.chabokdriver

import android.app.Activity
import android.graphics.Typeface
import android.os.StrictMode

import androidx.multidex.MultiDexApplication

import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.assist.ImageScaleType

import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump

import ir.tortarex.chabokdriver.dagger.ContextModule
import ir.tortarex.chabokdriver.dagger.DaggerChabokDriverApplicationComponent
import ir.tortarex.chabokdriver.helpers.Kotlin.showToast
import ir.tortarex.chabokdriver.helpers.Kotlin.PrefHelper
import ir.tortarex.chabokdriver.models.Rest.Receive.GetConfigReceiveClass
import ir.tortarex.chabokdriver.repository.api.ApiService

import ly.count.android.sdk.Countly
import ly.count.android.sdk.CountlyConfig

import timber.log.Timber

class ApplicationClass : MultiDexApplication() {


    lateinit var apiService: ApiService

    override fun onCreate() {
        super.onCreate()

        // Allows every operation, including disk and network I/O, on the calling main thread.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())

        // Runs first so crash reporting is active for the remaining startup steps.
        countlyConfig()

        updateAndroidSecurityProvider()

        // The base URL is copied once here, so later changes to the stored preference only apply
        // after it is reassigned.
        BASE_URL = PrefHelper(this).baseUrl

        // Typefaces are loaded once and kept in the companion so views can reuse them without
        // re-reading assets.
        globTypeFace =
            Typeface.createFromAsset(assets, "font/IRANSansMobile.ttf")
        boldTypeFace = Typeface.createFromAsset(assets, "font/IRANSansMobileBold.ttf")
        faNumTypeFace = Typeface.createFromAsset(assets, "font/IRANSansMobileFaNum.ttf")

        imageLoaderConfig()

        val applicationComponent = DaggerChabokDriverApplicationComponent.builder()
            .contextModule(ContextModule(this))
            .build()
        // Reading apiService before this assignment throws UninitializedPropertyAccessException.
        apiService = applicationComponent.getApiService()

        // Every view inflated afterwards gets the default font unless its fontPath attribute names
        // another.
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                            .setDefaultFontPath("font/IRANSansMobile.ttf")
                            .setFontAttrId(R.attr.fontPath)
                            .build()
                    )
                )
                .build()
        )


        revokePermissionUnCheck()
    }

    private fun revokePermissionUnCheck() {
    }

    private fun countlyConfig() {

        // The analytics server URL and app key both come from stored preferences.
        val countly = PrefHelper(this).countly
        val countlyKey = PrefHelper(this).countly_key

        val config = CountlyConfig(this, countlyKey, countly)
        config.enableCrashReporting()
        config.setViewTracking(false)
        config.setHttpPostForced(true)
        config.setLoggingEnabled(true)
        Countly.sharedInstance().init(config)
    }

    private fun updateAndroidSecurityProvider() {
        try {
            // On either Play services failure a toast is shown and startup continues without an
            // updated provider.
            ProviderInstaller.installIfNeeded(this)
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
            this.showToast("Google Play Services need to update")
        } catch (e: GooglePlayServicesNotAvailableException) {
            this.showToast("Google Play Services not available")
            Timber.e("SecurityException => Google Play Services not available.")
        }
    }

    private fun imageLoaderConfig() {

        // One placeholder image covers the loading, empty-URI and failure states, and images are
        // cached both in memory and on disk.
        val defaultOptions = DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.no_photo2) // resource or drawable
            .showImageForEmptyUri(R.drawable.no_photo2) // resource or drawable
            .showImageOnFail(R.drawable.no_photo2) // resource or drawable
            .imageScaleType(ImageScaleType.EXACTLY)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build()

        try {
            val config =
                ImageLoaderConfiguration.Builder(this).defaultDisplayImageOptions(defaultOptions)
                    .diskCacheSize(20 * 1024 * 1024).build()
            ImageLoader.getInstance().init(config)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {

        lateinit var globTypeFace: Typeface
        lateinit var boldTypeFace: Typeface
        lateinit var faNumTypeFace: Typeface
        @JvmField
        var BASE_URL: String? = null

        @JvmField
        var configData: GetConfigReceiveClass = GetConfigReceiveClass()

        @JvmStatic
        operator fun get(activity: Activity): ApplicationClass {
            // Throws ClassCastException if the activity's application is not an ApplicationClass.
            return activity.application as ApplicationClass
        }
    }


}
