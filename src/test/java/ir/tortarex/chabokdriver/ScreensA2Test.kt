/*
 * Drives the app's add-credit, re-activation, settings, permission-dialog, support and contact
 * screens under Robolectric at a fixed 360×640dp xhdpi size. Each screen is checked against the
 * backend's recorded state and against the intents the app starts. The payment tests act as the
 * bank themselves. bankPage takes the browser intent the app started, and bank requests that
 * page's pay or cancel link without following redirects. The Location header it gets back becomes
 * the app's own deep-link intent, which is then run as PaymentReturnActivity. Intents aimed
 * outside the app are read through outside and startedWhere, which take intents off the
 * started-activity queue, so each check sees only what was started since the previous read.
 */
package ir.tortarex.chabokdriver

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.test.platform.app.InstrumentationRegistry.getInstrumentation
import ir.tortarex.chabokdriver.databinding.ActivityAddCredit2Binding
import ir.tortarex.chabokdriver.databinding.ActivityContactUsBinding
import ir.tortarex.chabokdriver.databinding.ActivityPaymentReturnBinding
import ir.tortarex.chabokdriver.databinding.ActivitySettingsBinding
import ir.tortarex.chabokdriver.databinding.ActivitySupportBinding
import ir.tortarex.chabokdriver.databinding.DialogDrawOnOtherAppBinding
import ir.tortarex.chabokdriver.databinding.DialogLocationPermissionBinding
import ir.tortarex.chabokdriver.view.contact.ContactUsActivity
import ir.tortarex.chabokdriver.view.credit.AddCreditActivityV2
import ir.tortarex.chabokdriver.view.credit.PaymentReturnActivity
import ir.tortarex.chabokdriver.view.dialog.DrawOnOtherAppsDialog
import ir.tortarex.chabokdriver.view.dialog.LocationPermissionDialog
import ir.tortarex.chabokdriver.view.main.MainMapActivity
import ir.tortarex.chabokdriver.view.setting.SettingActivity
import ir.tortarex.chabokdriver.view.support.SupportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** Screens jobs: add credit, re-activation, settings, the permission dialogs, support and contact. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ScreensA2Test : ScreensTest() {

    /** The bank's part: the browser follows the page's pay or cancel link; the answer is where the bank sends it. */
    private fun bank(page: Intent, link: String): Intent {
        // The page URL with "/cancel" or "/pay" appended is requested directly, and reading the
        // header below is what sends the request.
        val c = URL("${page.dataString}/$link").openConnection() as HttpURLConnection
        // Redirects must not be followed, because the redirect itself is the answer: its Location
        // header carries the app's return URI, which HttpURLConnection would otherwise try to
        // fetch.
        c.instanceFollowRedirects = false
        val back = Intent(Intent.ACTION_VIEW, Uri.parse(c.getHeaderField("Location")))
        // Resolving against the app's package manager fills in the component. The tests can then
        // compare its class name with PaymentReturnActivity and hand it to buildActivity, as the
        // system would route the link.
        return back.setComponent(back.resolveActivity(app.packageManager)) // the deep link
    }

    /**
     * An ACTION_VIEW intent with no component is implicit, meaning the app left it for the
     * browser. Any intents passed over while searching are taken off the queue and lost.
     */
    private fun bankPage(): Intent = startedWhere("the bank page in the browser") { it.action == Intent.ACTION_VIEW && it.component == null }

    /**
     * Driver 1's credit as the backend stores it, read as a whole number, e.g. 200000 before any
     * payment.
     */
    private fun credit() = backend.state().driverState(1).get("credit").asLong

    /** The credit row of the main screen's drawer. */
    private fun drawerCredit(main: MainMapActivity): List<String> {
        val list = main.binding.navigation.drawerList
        // Every adapter position is built fresh with getView(position, null, list), so rows that
        // aren't on screen are included too. The texts of all rows are flattened into one list,
        // which the caller searches for the balance.
        return (0 until list.adapter.count).flatMap { texts(list.adapter.getView(it, null, list)) }
    }

    // ------------------------------------------------------------------ add credit, re-activation

    @Test
    fun addCreditPaysAtTheBankAndShowsTheServersBalance() {
        val main = logIn()
        val screen = drawer(main, "AddCreditActivityV2", AddCreditActivityV2::class.java)
        val v = views(screen, ActivityAddCredit2Binding::bind)
        // Three amount choices must be bound before index 1 is tapped below.
        waitFor("the amounts") { v.rvCredit.childCount == 3 }
        assertEquals("200,000 تومان", latin(v.tvCurrentPrice.text))

        // stepped down to nothing: the app's message, no bank page
        repeat(5) { v.removeMoney.tap() }
        // Five taps on the minus button bring the chosen amount down to 0f. A confirm at zero must
        // show the app's error toast and start nothing outside the app.
        assertEquals(0f, v.chargeCredit.amount)
        v.crdConfirm.tap()
        waitFor("the app's message") { toast() == "مشکل در دریافت صفحه پرداخت. لطفا دوباره تلاش کنید" }
        // A null result means the confirm started no implicit intent, so no bank page was opened.
        assertNull(outside())

        v.rvCredit.getChildAt(1).tap()
        // Picking the second amount previews the balance after payment: 200,000 now plus the
        // chosen 100,000 gives 300,000, which is what the backend holds after paying below.
        assertEquals("300,000 تومان", latin(v.tvAfterPrice.text))
        v.crdConfirm.tap()
        // cancelled at the bank: the failure page, the credit stays as it was
        val failed = Robolectric.buildActivity(PaymentReturnActivity::class.java, bank(bankPage(), "cancel")).setup().get()
        // The cancel link's redirect is run as the return screen, which shows the failure text,
        // and the backend credit must still be 200000.
        assertEquals("مشکل در پرداخت لطفا دوباره تلاش نمایید", views(failed, ActivityPaymentReturnBinding::bind).tvMessage.text.toString())
        assertEquals(200000L, credit())

        // Each confirm opens a new bank page, which bankPage reads fresh from the queue.
        v.crdConfirm.tap()
        val paid = bank(bankPage(), "pay")
        // The pay redirect must resolve to the app's own PaymentReturnActivity. The backend has
        // already credited 300000 before that screen is even created.
        assertEquals(PaymentReturnActivity::class.java.name, paid.component!!.className)
        assertEquals(300000L, credit())
        val back = Robolectric.buildActivity(PaymentReturnActivity::class.java, paid).setup().get()
        assertEquals("پرداخت با موفقیت انجام شد", views(back, ActivityPaymentReturnBinding::bind).tvMessage.text.toString())
        // The credit screen is still open and must show the server's new balance. The drawer's
        // texts must include the bare number as one of their entries.
        waitFor("the new balance on the credit screen") { latin(v.tvCurrentPrice.text) == "300,000 تومان" }
        assertTrue(drawerCredit(main).map { latin(it) }.contains("300,000"))
        // Confirming on the return screen must start the main map screen, which screen() then
        // looks for in the queue.
        views(back, ActivityPaymentReturnBinding::bind).btnConfrim.tap()
        screen(MainMapActivity::class.java)
    }

    @Test
    fun deactivatedDriverPaysTheMissingCreditAndIsActivated() {
        val main = logIn()
        // The credit push is delivered before the deactivation push, so the add-credit screen that
        // the deactivation starts sees the 20000 balance.
        backend.state().setCredit(1, 20000)
        deliverPush("user_credit")
        deliverPush("driver_deactivate")
        val screen = screen(AddCreditActivityV2::class.java)
        val v = views(screen, ActivityAddCredit2Binding::bind)
        waitFor("the missing credit") { v.inactiveFieldLnr.visibility == View.VISIBLE }
        assertEquals("اعتبار شما کمتر از حداقل مجاز است", v.tvWarning.text.toString())
        // The shortfall button pays 30,000: the 20000 held plus 30000 gives the 50000 checked
        // after paying.
        assertEquals("30,000 تومان", latin(v.tvMinPrice.text))
        v.crdActivePrice.tap()
        bank(bankPage(), "pay")
        assertEquals(50000L, credit())
        // Paying alone doesn't close the screen. Only the next driver_deactivate delivery
        // (deliverPush sends the last one queued) finishes it with the activation toast, and the
        // main screen keeps running.
        assertFalse(screen.isFinishing)
        deliverPush("driver_deactivate")
        assertTrue(screen.isFinishing)
        assertEquals("حساب شما فعال شد", toast())
        assertFalse(main.isFinishing)
    }

    // ------------------------------------------------------------------ settings, the permission dialogs

    @Test
    fun settingsShowEachStateAndOpenItsSettings() {
        val lm = app.getSystemService(LocationManager::class.java)
        // The device is set up before login, so the settings screen reads these states when it
        // opens: network location off, Wi-Fi off, automatic time on and power saving on.
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        @Suppress("DEPRECATION")
        app.getSystemService(android.net.wifi.WifiManager::class.java).isWifiEnabled = false
        Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME, 1)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIsPowerSaveMode(true)
        val main = logIn()
        val settings = drawer(main, "SettingActivity", SettingActivity::class.java)
        val v = views(settings, ActivitySettingsBinding::bind)
        // For each row, the switch must match the device state and a tap must start the given
        // system settings action. A resume with nothing changed must then start nothing more, and
        // the resource entry name labels any failing assertion.
        fun row(id: Int, on: Boolean, action: String) {
            val switch = settings.findViewById<SwitchCompat>(id)
            assertEquals(settings.resources.getResourceEntryName(id), on, switch.isChecked)
            switch.tap()
            assertEquals(settings.resources.getResourceEntryName(id), action, outside()?.action)
            getInstrumentation().callActivityOnResume(settings) // back from the settings with nothing changed
            assertNull(settings.resources.getResourceEntryName(id), outside())
        }
        // Internet is expected on while Wi-Fi is off, and GPS is expected on although the network
        // provider was turned off.
        row(R.id.tvInternetStatus, true, Settings.ACTION_DATA_ROAMING_SETTINGS)
        row(R.id.tvWifiStatus, false, Settings.ACTION_WIFI_SETTINGS)
        row(R.id.tvGpsStatus, true, Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        row(R.id.tvAutoTimeStatus, true, Settings.ACTION_DATE_SETTINGS)
        row(R.id.tvPowerSavingStatus, true, Settings.ACTION_BATTERY_SAVER_SETTINGS)
        row(R.id.tvOnTopStatus, false, Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
        row(R.id.tvNotificationStatus, true, "android.settings.APP_NOTIFICATION_SETTINGS")
        // The accuracy row shows text rather than a switch, and it opens the same location
        // settings as the GPS row.
        assertEquals("فقط gps", v.tvAccuracyGpsStatus.text.toString())
        v.lnrAccuracyGps.tap()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, outside()!!.action)
        assertEquals("نیاز به تغییر", v.tvBrowserStatus.text.toString()) // no default browser on this device
        v.lnrBrowser.tap()
        assertEquals(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS, outside()!!.action)
        // The FCM state is filled in later than the other rows, so the test waits for it before
        // reading it.
        waitFor("the FCM state") { v.tvFcmStatus.text.isNotEmpty() }
        assertEquals("غیر فعال", v.tvFcmStatus.text.toString()) // Firebase's server is not reached here
        assertEquals("نیاز به آبدیت", v.tvPlayServicesStatus.text.toString())
        assertEquals("کافی", v.tvStorageStatus.text.toString())

        // background location: the switch asks for it through its dialog
        val background = settings.findViewById<SwitchCompat>(R.id.tvAndroid10LocationStatus)
        // Background location hasn't been granted yet, so the switch starts unchecked.
        assertFalse(background.isChecked)
        background.tap()
        // The tap shows a LocationPermissionDialog instead of asking the system directly, and it
        // is the dialog's confirm button that makes the request.
        val dialog = ShadowDialog.getLatestDialog() as LocationPermissionDialog
        DialogLocationPermissionBinding.bind(dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).btnConfirm.tap()
        // The settings activity must request the background permission and nothing else.
        assertEquals(listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
            shadowOf(settings).lastRequestedPermission.requestedPermissions.toList())
        // Granting through the shadow application lets the permission check of the activity built
        // below succeed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        Robolectric.buildActivity(SettingActivity::class.java).setup() // a fresh look shows it granted
            .get().let { assertTrue(it.findViewById<SwitchCompat>(R.id.tvAndroid10LocationStatus).isChecked) }
    }

    @Test
    fun theMainScreenAsksForDrawingOverAppsAndBackgroundLocation() {
        val main = logIn()
        // The showing dialogs are captured once, right after login. The same list is reused after
        // the first dialog is dismissed, and single() requires exactly one dialog of each type.
        val shown = ShadowDialog.getShownDialogs().filter { it.isShowing }
        val draw = shown.filterIsInstance<DrawOnOtherAppsDialog>().single()
        DialogDrawOnOtherAppBinding.bind(draw.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).btnConfirm.tap()
        val intent = outside()!!
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, intent.action)
        // The overlay settings must be opened for this package through a package: URI.
        assertEquals("package:" + app.packageName, intent.dataString)
        assertFalse(draw.isShowing)
        val location = shown.filterIsInstance<LocationPermissionDialog>().single()
        // This dialog's crdFakeViewDraw card triggers the request, and the request must include
        // background location, possibly alongside other permissions.
        DialogLocationPermissionBinding.bind(location.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).crdFakeViewDraw.tap()
        assertTrue(shadowOf(main).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION))
        assertFalse(location.isShowing)
    }

    // ------------------------------------------------------------------ support, contact us

    @Test
    fun supportShowsTheConfigPageAndDialsTheNumber() {
        val page = backend.baseUrl() + "web/support"
        // The stubbed backend config is patched before login, so the app receives this support
        // link when it reads its config.
        control("PATCH", "/_stub/config", """{"driver_support_link":"$page"}""")
        val main = logIn()
        val support = drawer(main, "SupportActivity", SupportActivity::class.java)
        val v = views(support, ActivitySupportBinding::bind)
        // The web view must load exactly the configured page.
        waitFor("the support page") { shadowOf(v.webView).lastLoadedUrl == page }
        assertEquals("02100000000", v.tvSupportNumber.text.toString())
        // its links stay in the web view
        assertTrue(shadowOf(v.webView).webViewClient.shouldOverrideUrlLoading(v.webView, "$page/faq"))
        assertEquals("$page/faq", shadowOf(v.webView).lastLoadedUrl)
        // ACTION_DIAL only opens the dialer with the number filled in, so it needs no call
        // permission.
        v.lnrCallSupport.tap()
        val dial = outside()!!
        assertEquals(listOf(Intent.ACTION_DIAL, "tel:02100000000"), listOf(dial.action, dial.dataString))
    }

    @Test
    fun contactUsOpensItsTwoLinks() {
        val main = logIn()
        val v = views(drawer(main, "ContactUsActivity", ContactUsActivity::class.java), ActivityContactUsBinding::bind)
        // outside() is read after each tap, so the two links are checked one at a time against
        // what each button started.
        v.telegramButton.tap()
        assertEquals("https://t.me/example_support", outside()!!.dataString)
        v.websiteButton.tap()
        assertEquals("https://company.example/", outside()!!.dataString)
    }
}
