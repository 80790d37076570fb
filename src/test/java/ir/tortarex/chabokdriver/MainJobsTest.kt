package ir.tortarex.chabokdriver

import android.Manifest
import android.app.Dialog
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.google.android.gms.location.LocationResult
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.provider.FirebaseInitProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import ir.tortarex.chabokdriver.databinding.ItemDrawerlistBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.PrefHelper
import ir.tortarex.chabokdriver.models.Rest.Receive.DrawerItem
import ir.tortarex.chabokdriver.service.FcmService
import ir.tortarex.chabokdriver.service.LocationReceiver
import ir.tortarex.chabokdriver.service.LocationService
import ir.tortarex.chabokdriver.view.ads.AdActivity
import ir.tortarex.chabokdriver.view.credit.AddCreditActivityV2
import ir.tortarex.chabokdriver.view.main.MainMapActivity
import ir.tortarex.chabokdriver.view.main.NoInternetActivity
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Tests that reach the main screen: [logIn] then returns a MainMapActivity that has loaded from the backend. */
abstract class MainScreenTest : AppTest() {

    private var service: ServiceController<LocationService>? = null

    /**
     * The device's part: the system installs the manifest's providers (Firebase's sets up its default app),
     * the driver has granted the permissions, Wi-Fi and GPS are on, and binding LocationService creates it
     * and hands back its binder.
     */
    @Before
    fun device() {
        FirebaseApp.clearInstancesForTest()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS)
        network(true)
        gps(true)
        val intent = Intent(app, LocationService::class.java)
        service = Robolectric.buildService(LocationService::class.java, intent).create()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, LocationService::class.java),
            service!!.get().onBind(intent))
    }

    @After
    fun serviceEnds() { service?.destroy() }

    fun network(on: Boolean) {
        val caps = ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    fun gps(on: Boolean) {
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setLocationEnabled(on)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MainJobsTest : MainScreenTest() {

    @Before fun log() { org.robolectric.shadows.ShadowLog.stream = System.out; timber.log.Timber.uprootAll(); timber.log.Timber.plant(timber.log.Timber.DebugTree()) }

    private val cm get() = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val lm get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private fun advance(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Hands the app's own FcmService the last push of [type] the backend queued, as Firebase would. */
    private fun deliverPush(type: String) {
        val push = backend.state().pushOutbox().last { it.get("type").asString == type }
        val data = Bundle()
        push.getAsJsonObject("fcm_data").entrySet().forEach { (k, v) -> data.putString(k, v.asString) }
        Robolectric.setupService(FcmService::class.java).onMessageReceived(RemoteMessage(data))
        idle()
    }

    /** Play services' part: a fix sent through the PendingIntent that LocationService asked updates for. */
    private fun fix(lat: Double, lng: Double, accuracy: Float) {
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; this.accuracy = accuracy; time = System.currentTimeMillis()
        }
        val pending = PendingIntent.getBroadcast(app, 54321, Intent(app, LocationReceiver::class.java),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE)!!
        pending.send(app, 0, Intent().putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT",
            LocationResult.create(listOf(location))))
        idle()
    }

    /** A call to the backend's control API, or to the driver's own API with the token the app holds. */
    private fun call(method: String, path: String, json: String? = null, asDriver: Boolean = false): JsonObject {
        val request = Request.Builder().url(backend.baseUrl() + path.removePrefix("/"))
            .method(method, json?.let { RequestBody.create(MediaType.parse("application/json"), it) })
        if (asDriver) request.header("Authorization", "Bearer " + PrefHelper(app).token)
        return OkHttpClient().newCall(request.build()).execute().use { JsonParser.parseString(it.body()!!.string()).asJsonObject }
    }

    private fun driver(): JsonObject = backend.state().driverState(1)

    /** An order of the seeded driver, accepted at the backend (the order screens' part). */
    private fun acceptedOrder(): Int {
        val id = backend.state().createOrder(JsonParser.parseString(
            """{"points":[{"lat":35.70,"lng":51.40},{"lat":35.72,"lng":51.42}],"driver_id":1}""").asJsonObject).get("id").asInt
        assertTrue(call("POST", "/api/v3/orders/$id/accept", "{}", asDriver = true).get("success").asBoolean)
        return id
    }

    private fun shownDialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    private fun dialogWith(id: Int): Dialog? = shownDialogs().lastOrNull { it.findViewById<View>(id) != null }

    /** The text of the last toast (the app's own toasts have a custom view). */
    private fun toast(): String? = ShadowToast.getLatestToast()?.let { t -> t.view?.let { texts(it).joinToString(" ") } ?: ShadowToast.getTextOfLatestToast() }

    /** Logs in and waits for the main screen's start requests (orders, driver, update check, diagnose). */
    private fun loggedIn(): MainMapActivity = loaded(logIn())

    private fun loaded(main: MainMapActivity) = main.also {
        waitFor("the main screen's requests") {
            driver().get("diagnose") != null && driver().get("device") != null && main.binding.navigation.header.tvVehicle.text.isNotEmpty()
        }
    }

    /** The app started again with the token it holds: the launcher goes straight to the main screen. */
    private fun reopen(): MainMapActivity {
        shadowOf(app).clearNextStartedActivities()
        return loaded(next(launch()) as MainMapActivity)
    }

    /** The display's part: frames drawn for a second, so the drawer's slide runs its course. */
    private fun frames(main: MainMapActivity) {
        val root = main.window.decorView
        val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888))
        repeat(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); root.draw(canvas) }
    }

    /** Persian digits as Latin ones, separators dropped. */
    private fun latin(s: CharSequence) = s.map { if (it in '۰'..'۹') '0' + (it - '۰') else it }.filter { it.isDigit() }.joinToString("")

    private fun startedNow(): Intent? = shadowOf(app).nextStartedActivity

    // core J8, J33 (diagnose), J37
    @Test
    fun mainScreenLoadsEverything() {
        backend.state().postMessage(1, "اطلاعیه", "جلسه فردا ساعت ۱۰", "high", "", 1)
        val rival = ComponentName("cab.snapp.driver", "cab.snapp.driver.MainActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(rival)
        shadowOf(app.packageManager).addIntentFilterForActivity(rival,
            android.content.IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val main = logIn()
        val b = main.binding
        waitFor("the main screen's requests") {
            val d = driver()
            d.get("diagnose") != null && d.get("device") != null && b.navigation.drawerList.count > 0 &&
                d.getAsJsonArray("similar_apps").size() > 0 && b.navigation.header.tvVehicle.text.isNotEmpty()
        }
        // the update check reports the app and the device, each under its own name
        val device = driver().getAsJsonObject("device")
        assertEquals("155", device.get("version_code").asString)
        assertEquals(android.os.Build.VERSION.RELEASE, device.get("android_version").asString)
        assertEquals("cab.snapp.driver", driver().getAsJsonArray("similar_apps")[0].asString)
        assertEquals("1.5.5", driver().getAsJsonObject("diagnose").getAsJsonObject("data").get("version_name").asString)
        // the driver, the config and the drawer from the backend
        assertEquals("موتور", b.navigation.header.tvVehicle.text.toString())
        assertEquals(ApplicationClass.configData.accept_timeout, PrefHelper(app).acceptTimeout)
        val items = (0 until b.navigation.drawerList.count).map { (b.navigation.drawerList.adapter.getItem(it) as ir.tortarex.chabokdriver.models.Rest.Receive.DrawerItem).name }
        assertEquals(call("GET", "/api/v1/driver/navigations", asDriver = true).getAsJsonArray("data").map { it.asJsonObject.get("name").asString }, items)
        // the inbox's new high-priority message
        val message = dialogWith(R.id.tv_message_dlg)!!
        assertEquals("اطلاعیه", texts(message.window!!.decorView).first())
        // online, the bottom sheet says so
        assertTrue(texts(b.mainViewLayout.root).contains("آماده دریافت ماموریت"))
        assertEquals(View.VISIBLE, b.mainViewLayout.llBottomViews.visibility)
        // the map stand-in follows the driver's position from the device's GPS
        var map: com.mapbox.mapboxsdk.maps.MapboxMap? = null
        b.mapViewLayout.mapView.getMapAsync { map = it }
        idle()
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 35.7; longitude = 51.4; accuracy = 10f })
        advance(31)
        assertEquals(35.7, map!!.cameraPosition.target.latitude, 1e-6)
        assertEquals(51.4, map!!.cameraPosition.target.longitude, 1e-6)
    }

    // core J9, J32
    @Test
    fun goingOnlineAndOffline() {
        val main = loggedIn()
        val b = main.binding
        val receiver = ComponentName(app, LocationReceiver::class.java)
        assertEquals(LocationService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.packageManager.getComponentEnabledSetting(receiver))
        assertTrue(PrefHelper(app).isServiceOnline)
        assertNotNull(shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).getNotification(10))

        b.navigation.scActive.performClick()
        assertFalse(b.navigation.scActive.isChecked)
        assertEquals(LocationService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.packageManager.getComponentEnabledSetting(receiver))
        assertFalse(PrefHelper(app).isServiceOnline)
        assertTrue(texts(b.mainViewLayout.root).contains("شما آفلاین هستید!"))
        b.navigation.scActive.performClick()
        assertTrue(PrefHelper(app).isServiceOnline)

        // an order held: off is refused
        acceptedOrder()
        b.mainViewLayout.layoutTop.crdRefresher.performClick()
        waitFor("the order") { b.mainViewLayout.layoutTop.tvOrderCount.visibility == View.VISIBLE }
        b.navigation.scActive.performClick()
        assertTrue(b.navigation.scActive.isChecked)
        assertEquals("تنها پس از پایان ماموریت میتوانید سرویس خود را غیر فعال کنید", toast())
        assertTrue(PrefHelper(app).isServiceOnline)
    }

    @Test
    fun gpsAndNetworkLossTurnTheServiceOff() {
        val main = logIn()
        val b = main.binding
        gps(false)
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
        idle()
        assertFalse(b.navigation.scActive.isChecked)
        assertFalse(PrefHelper(app).isServiceOnline)
        assertNotNull(dialogWith(R.id.btn_settingGps))
        gps(true)

        network(false)
        idle()
        shadowOf(cm).networkCallbacks.forEach { it.onLost(cm.activeNetwork!!) }
        idle()
        assertTrue(main.isFinishing)
        val offline = next(main) as NoInternetActivity
        assertFalse(offline.isFinishing)
        network(true)
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
        idle()
        assertTrue(offline.isFinishing)
        assertEquals(MainMapActivity::class.java.name, shadowOf(offline).nextStartedActivity.component!!.className)
    }

    // core J10
    @Test
    fun locationFixesReachTheBackend() {
        val main = loggedIn()
        // a waiting order makes the app fetch its orders and open it
        val orderId = backend.state().createOrder(JsonParser.parseString(
            """{"points":[{"lat":35.70,"lng":51.40},{"lat":35.72,"lng":51.42}],"driver_id":1}""").asJsonObject).get("id").asInt
        shadowOf(app).clearNextStartedActivities()
        fix(35.70, 51.40, 20f)
        var opened: Intent? = null
        waitFor("the main screen opened for the waiting order") { startedNow()?.also { opened = it } != null }
        assertEquals(MainMapActivity::class.java.name, opened!!.component!!.className)
        assertEquals(orderId, opened!!.getIntExtra("orderId", 0))

        // the fixes carry the held orders' ids
        assertTrue(call("POST", "/api/v3/orders/$orderId/accept", "{}", asDriver = true).get("success").asBoolean)
        main.binding.mainViewLayout.layoutTop.crdRefresher.performClick()
        waitFor("the order") { main.binding.mainViewLayout.layoutTop.tvOrderCount.visibility == View.VISIBLE }
        fix(35.71, 51.41, 20f)
        waitFor("the location at the backend") { driver().get("lat").asDouble == 35.71 }
        val sent = driver().getAsJsonObject("location")
        assertEquals(35.71, sent.get("lat").asDouble, 1e-9)
        assertEquals(listOf(orderId), sent.getAsJsonArray("order_ids").map { it.asInt })
        // a poor fix is not sent
        fix(35.80, 51.50, 500f)
        Thread.sleep(300); idle()
        assertEquals(35.71, driver().get("lat").asDouble, 1e-9)
    }

    // core J13
    @Test
    fun multiOrderAndBoxSwitches() {
        call("PATCH", "/_stub/drivers/1", """{"multi_order":true}""")
        val b = loggedIn().binding
        assertEquals(View.VISIBLE, b.navigation.rlnMultiOrder.visibility)
        b.navigation.scSecondOrder.performClick()
        assertTrue(PrefHelper(app).canGetOtherOrder)
        b.navigation.scBox.performClick()
        waitFor("the box at the backend") { driver().get("has_box").asBoolean }
        b.navigation.scBox.performClick()
        waitFor("no box at the backend") { !driver().get("has_box").asBoolean }

        // a driver without multi-order: the switch is hidden and the stored choice dropped
        call("PATCH", "/_stub/drivers/1", """{"multi_order":false}""")
        val again = reopen().binding
        assertEquals(View.GONE, again.navigation.rlnMultiOrder.visibility)
        assertFalse(PrefHelper(app).canGetOtherOrder)
    }

    private fun drawerItem(main: MainMapActivity, action: String): Int {
        val list = main.binding.navigation.drawerList
        return (0 until list.count).first { (list.adapter.getItem(it) as DrawerItem).action == action }
    }

    private fun clickDrawer(main: MainMapActivity, action: String) {
        val list = main.binding.navigation.drawerList
        val i = drawerItem(main, action)
        list.performItemClick(list.adapter.getView(i, null, list), i, i.toLong())
        idle()
    }

    // core J25
    @Test
    fun drawerItemsOpenTheirScreens() {
        val main = loggedIn()
        val b = main.binding
        b.mainViewLayout.layoutTop.ivMenu.performClick()
        frames(main)
        waitFor("income and campaigns") { b.navigation.header.tvIncomeNow.visibility == View.VISIBLE && PrefHelper(app).campaign > 0 }
        assertTrue(b.drawerLayout.isDrawerOpen(android.view.Gravity.END))
        assertEquals("۰", b.navigation.header.tvIncomeNow.text.toString())
        val list = b.navigation.drawerList
        val campaigns = ItemDrawerlistBinding.bind(list.adapter.getView(drawerItem(main, "CampaignActivity"), null, list))
        assertEquals(PrefHelper(app).campaign.toString(), campaigns.tvBadge.text.toString())
        val credit = ItemDrawerlistBinding.bind(list.adapter.getView(drawerItem(main, "AddCreditActivityV2"), null, list))
        assertEquals(PrefHelper(app).credit, latin(credit.tvCredit.text))

        for ((action, screen) in listOf("MessageActivity" to "messages.MessageActivity", "OrdersHistoryActivity" to "history.OrdersHistoryActivity",
                "TransactionsActivity" to "transactions.TransactionsActivity", "AddCreditActivityV2" to "credit.AddCreditActivityV2",
                "CampaignActivity" to "campaigns.CampaignActivity", "SupportActivity" to "support.SupportActivity",
                "SettingActivity" to "setting.SettingActivity", "ContactUsActivity" to "contact.ContactUsActivity",
                "RacingActivity" to "racing.RacingActivity", "MarketingActivity" to "marketing.MarketingActivity")) {
            shadowOf(app).clearNextStartedActivities()
            clickDrawer(main, action)
            var opened: Intent? = null
            waitFor(action) { startedNow()?.also { opened = it } != null }
            assertEquals("ir.tortarex.chabokdriver.view.$screen", opened!!.component!!.className)
            if (action == "AddCreditActivityV2") assertFalse(opened!!.getBooleanExtra("isDeactivate", true))
        }
        assertFalse(b.drawerLayout.isDrawerOpen(android.view.Gravity.END))
        // the web item opens its page with the driver's token
        val web = (0 until list.count).first { (list.adapter.getItem(it) as DrawerItem).isWebView }
        list.performItemClick(null, web, web.toLong())
        val page = dialogWith(R.id.webView)!!.findViewById<android.webkit.WebView>(R.id.webView)
        assertEquals(backend.baseUrl() + "web/profile?token=" + PrefHelper(app).token, shadowOf(page).lastLoadedUrl)
    }

    // core J26
    @Test
    fun logoutFromTheDrawerAndForcedOn401AndBlocking() {
        var main = loggedIn()
        clickDrawer(main, "logout")
        dialogWith(R.id.okButton)!!.findViewById<View>(R.id.okButton).performClick()
        assertNull(PrefHelper(app).token)
        assertEquals("-1", PrefHelper(app).exp)
        assertTrue(org.robolectric.shadows.ShadowProcess.wasKilled(android.os.Process.myPid()))
        assertTrue(main.isFinishing)
        assertTrue(launch() is ir.tortarex.chabokdriver.view.login.LoginActivity)

        // the token runs out: the next orders request answers 401
        org.robolectric.shadows.ShadowProcess.clearKilledProcesses()
        shadowOf(app).clearNextStartedActivities()
        main = loggedIn()
        backend.state().advance(31L * 86400)
        shadowOf(app).clearNextStartedActivities()
        main.binding.mainViewLayout.layoutTop.crdRefresher.performClick()
        waitFor("the logout") { main.isFinishing }
        assertEquals("-1", PrefHelper(app).exp)
        assertEquals(ir.tortarex.chabokdriver.view.login.LoginActivity::class.java.name, startedNow()!!.component!!.className)
        assertTrue(org.robolectric.shadows.ShadowProcess.wasKilled(android.os.Process.myPid()))

        // the operator blocks the driver
        org.robolectric.shadows.ShadowProcess.clearKilledProcesses()
        shadowOf(app).clearNextStartedActivities()
        main = loggedIn()
        call("PATCH", "/_stub/drivers/1", """{"blocked":true}""")
        deliverPush("user_blocked")
        assertTrue(main.isFinishing)
        assertNull(PrefHelper(app).token)
        assertTrue(org.robolectric.shadows.ShadowProcess.wasKilled(android.os.Process.myPid()))
        assertTrue(launch() is ir.tortarex.chabokdriver.view.login.LoginActivity)
    }

    // core J27, screens 10
    @Test
    fun deactivatedAndDraftDriversAreHeldBack() {
        val main = loggedIn()
        backend.state().setDeactivated(1, true)
        shadowOf(app).clearNextStartedActivities()
        deliverPush("driver_deactivate")
        val credit = startedNow()!!
        assertEquals(AddCreditActivityV2::class.java.name, credit.component!!.className)
        assertTrue(credit.getBooleanExtra("isDeactivate", false))
        // the status polling finds it too
        advance(31)
        waitFor("the polling's credit screen") { startedNow()?.getBooleanExtra("isDeactivate", false) == true }
        // the activation push closes the credit screen
        val screen = Robolectric.buildActivity(AddCreditActivityV2::class.java, credit).setup().get()
        backend.state().setDeactivated(1, false)
        deliverPush("driver_deactivate")
        assertTrue(screen.isFinishing)

        // a draft driver's touches are blocked with the inactive dialog until the backend clears it
        call("PATCH", "/_stub/drivers/1", """{"draft":true}""")
        fix(35.70, 51.40, 20f)
        waitFor("the draft flag") { !PrefHelper(app).isDriverEnabled }
        val b = main.binding
        fun tap(v: View) {
            val xy = IntArray(2).also { v.getLocationInWindow(it) }
            for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
                main.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, xy[0] + 5f, xy[1] + 5f, 0))
            frames(main)
        }
        tap(b.mainViewLayout.layoutTop.ivMenu)
        assertFalse(b.drawerLayout.isDrawerOpen(android.view.Gravity.END))
        assertNotNull(dialogWith(R.id.btnOk)!!.findViewById(R.id.dialogPlayerView))
        dialogWith(R.id.btnOk)!!.findViewById<View>(R.id.btnCancel).performClick()
        call("PATCH", "/_stub/drivers/1", """{"draft":false}""")
        fix(35.70, 51.40, 20f)
        waitFor("the draft flag cleared") { PrefHelper(app).isDriverEnabled }
        tap(b.mainViewLayout.layoutTop.ivMenu)
        assertTrue(b.drawerLayout.isDrawerOpen(android.view.Gravity.END))
    }

    // core J29
    @Test
    fun pushesChangeCreditServerAndShowMessagesAndAds() {
        val main = loggedIn()
        val list = main.binding.navigation.drawerList
        fun creditShown() = ItemDrawerlistBinding.bind(list.adapter.getView(drawerItem(main, "AddCreditActivityV2"), null, list)).tvCredit.text.toString()
        backend.state().setCredit(1, 350000)
        deliverPush("user_credit")
        assertEquals("350000", PrefHelper(app).credit)
        assertEquals("350000", latin(creditShown()))
        // a payment made elsewhere: "credit", with its notification
        val page = OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "payment/request")
            .post(FormBody.Builder().add("user_id", "1").add("amount", "50000").build()).build()).execute().use { it.body()!!.string() }
        call("POST", "/_stub/payments/${page.substringAfterLast('/')}/pay", "{}")
        deliverPush("credit")
        assertEquals("400000", PrefHelper(app).credit)
        val note = shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).getNotification(15)
        assertEquals("اعتبار", note.extras.getString(android.app.Notification.EXTRA_TITLE))

        backend.state().moveServer("https://api2.example/")
        deliverPush("base_url")
        assertEquals("https://api2.example/", PrefHelper(app).baseUrl)
        PrefHelper(app).baseUrl = backend.baseUrl()

        val id = backend.state().postMessage(1, "اطلاعیه", "سامانه امشب به روز می شود", "high", "", 1)
        deliverPush("message")
        val dialog = dialogWith(R.id.tv_message_dlg)!!
        assertTrue(texts(dialog.window!!.decorView).contains("اطلاعیه"))
        waitFor("the message seen") { call("GET", "/api/v3/users/1/messages?is_new=1", asDriver = true).getAsJsonArray("data").none { it.asJsonObject.getAsJsonObject("message").get("id").asInt == id } }
        backend.state().postMessage(1, "قوانین", "", "high", backend.baseUrl() + "web/profile", 1)
        deliverPush("message")
        assertEquals(backend.baseUrl() + "web/profile", shadowOf(dialogWith(R.id.webView)!!.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl)

        backend.state().addAd("تبلیغ", "", backend.baseUrl() + "files/ad1.png", "image/png", false)
        shadowOf(app).clearNextStartedActivities()
        deliverPush("ad_message")
        val ad = startedNow()!!
        assertEquals(AdActivity::class.java.name, ad.component!!.className)
        assertEquals(backend.baseUrl() + "files/ad1.png", ad.getStringExtra("url"))
    }

    // core J30, screens 28
    @Test
    fun aCriticalUpdateCannotBeDismissedAndDownloadsToTheProviderPath() {
        val link = backend.baseUrl() + "files/chabok-160.apk"
        call("PATCH", "/_stub/release", """{"version":"160","name":"نسخه 1.6.0","description":"رفع اشکال","link":"$link","critical":true}""")
        val main = loggedIn()
        val dialog = dialogWith(R.id.btn_download_in)!!
        assertTrue(texts(dialog.window!!.decorView).contains("نسخه 1.6.0"))
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.btn2_dlg).visibility)
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)

        dialog.findViewById<View>(R.id.btn_download_in).performClick()
        val dm = shadowOf(main.getSystemService(android.app.DownloadManager::class.java))
        val request = shadowOf((1L..99L).mapNotNull { dm.getRequest(it) }.single())
        // DownloadManager's part: the file arrives where the app asked for it
        val apk = java.io.File(request.destination.path!!)
        apk.parentFile!!.mkdirs(); apk.writeBytes(ByteArray(10))
        request.setStatus(android.app.DownloadManager.STATUS_SUCCESSFUL)
        assertEquals(link, request.uri.toString())
        assertEquals(java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS), "chabok-160.apk"), apk)
        var install: Intent? = null
        waitFor("the installer") { shadowOf(main).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.also { install = it } != null }
        assertEquals("content://${app.packageName}.authorityStr/downloads/chabok-160.apk", install!!.data.toString())
        assertEquals("application/vnd.android.package-archive", install!!.type)
    }

    // core J31, screens 29-31
    @Test
    fun healthDialogsOnStartOpenTheirSettings() {
        shadowOf(app.getSystemService(android.os.PowerManager::class.java)).setIsPowerSaveMode(true)
        app.getSystemService(android.media.AudioManager::class.java).ringerMode = android.media.AudioManager.RINGER_MODE_SILENT
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(false)
        shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
        val main = loggedIn()
        shadowOf(main).clearNextStartedActivities()
        fun press(button: Int): Intent? {
            dialogWith(button)!!.findViewById<View>(button).performClick()
            idle()
            return shadowOf(main).nextStartedActivity ?: startedNow()
        }
        assertEquals(android.provider.Settings.ACTION_BATTERY_SAVER_SETTINGS, press(R.id.btnSettingsPower)!!.action)
        assertEquals(android.provider.Settings.ACTION_SOUND_SETTINGS, press(R.id.silentBtnSettings)!!.action)
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", press(R.id.btnSettingsService)!!.action)
        val overlay = shownDialogs().first { it is ir.tortarex.chabokdriver.view.dialog.DrawOnOtherAppsDialog }
        overlay.findViewById<View>(R.id.btnConfirm).performClick()
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, startedNow()!!.action)
        shownDialogs().first { it is ir.tortarex.chabokdriver.view.dialog.LocationPermissionDialog }.findViewById<View>(R.id.btnConfirm).performClick()
        assertEquals(Manifest.permission.ACCESS_BACKGROUND_LOCATION, shadowOf(main).lastRequestedPermission.requestedPermissions[0])
        // Play services are missing here: its dialog's button leaves the app's screen
        press(R.id.btnSettingsGoogle)
        assertTrue(main.isFinishing)

        // a healthy device shows none of them but Play services'
        shadowOf(app.getSystemService(android.os.PowerManager::class.java)).setIsPowerSaveMode(false)
        app.getSystemService(android.media.AudioManager::class.java).ringerMode = android.media.AudioManager.RINGER_MODE_NORMAL
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        ShadowDialog.reset()
        reopen()
        assertEquals(listOf(R.id.btnSettingsGoogle), listOf(R.id.btnSettingsPower, R.id.silentBtnSettings, R.id.btnSettingsService,
            R.id.btnSettingsGoogle, R.id.crdFakeViewDraw).filter { dialogWith(it) != null })
    }

    // core J34, J33
    @Test
    fun fcmTokenAndRemoteLogsReachTheBackend() {
        call("PATCH", "/_stub/config", """{"send_debug_logs":true}""")
        loggedIn()
        Robolectric.setupService(FcmService::class.java).onNewToken("fcm-token-2")
        waitFor("the token at the backend") { driver().get("fcm_token").asString == "fcm-token-2" }
        assertEquals("fcm-token-2", PrefHelper(app).fcmToken)
        // the map's location-settings check fails without Play services, and the app reports it
        waitFor("the app's log") {
            val logs = OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "_stub/logs").build()).execute().use { it.body()!!.string() }
            JsonParser.parseString(logs).asJsonArray.any { it.asJsonObject.get("DriverId")?.asInt == 1 && it.asJsonObject.get("type")?.asString == "MapHelper" }
        }
    }
}
