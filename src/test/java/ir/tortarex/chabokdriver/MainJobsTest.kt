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
import ir.tortarex.chabokdriver.helpers.Kotlin.PrefHelper
import ir.tortarex.chabokdriver.service.FcmService
import ir.tortarex.chabokdriver.service.LocationReceiver
import ir.tortarex.chabokdriver.service.LocationService
import ir.tortarex.chabokdriver.view.main.MainMapActivity
import ir.tortarex.chabokdriver.view.main.NoInternetActivity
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

    @Before fun log() { org.robolectric.shadows.ShadowLog.stream = System.out }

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

    private fun startedNow(): Intent? = shadowOf(app).nextStartedActivity

    // core J8, J33 (diagnose), J37
    @Test
    fun mainScreenLoadsEverything() {
        backend.state().postMessage(1, "اطلاعیه", "جلسه فردا ساعت ۱۰", "high", "", 1)
        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "cab.snapp.driver" })
        val main = logIn()
        val b = main.binding
        waitFor("the main screen's requests") {
            val d = driver()
            println("DBG " + d.get("diagnose") + " " + d.get("device") + " " + b.navigation.drawerList.count + d.getAsJsonArray("similar_apps") + b.navigation.header.tvVehicle.text)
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
        val main = logIn()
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
        val main = logIn()
        val orderId = acceptedOrder()
        main.binding.mainViewLayout.layoutTop.crdRefresher.performClick()
        waitFor("the order") { main.binding.mainViewLayout.layoutTop.tvOrderCount.visibility == View.VISIBLE }

        fix(35.71, 51.41, 20f)
        waitFor("the location at the backend") { driver().get("location") != null && !driver().get("location").isJsonNull }
        val sent = driver().getAsJsonObject("location")
        assertEquals(35.71, sent.get("lat").asDouble, 1e-9)
        assertEquals(listOf(orderId), sent.getAsJsonArray("order_ids").map { it.asInt })
        // a poor fix is not sent
        fix(35.80, 51.50, 500f)
        Thread.sleep(300); idle()
        assertEquals(35.71, driver().get("lat").asDouble, 1e-9)

        // a waiting order makes the app fetch its orders and open it
        backend.state().createOrder(JsonParser.parseString(
            """{"points":[{"lat":35.70,"lng":51.40},{"lat":35.72,"lng":51.42}],"driver_id":1}""").asJsonObject)
        shadowOf(app).clearNextStartedActivities()
        fix(35.72, 51.42, 20f)
        var opened: Intent? = null
        waitFor("the main screen opened for the waiting order") { startedNow()?.also { opened = it } != null }
        assertEquals(MainMapActivity::class.java.name, opened!!.component!!.className)
    }
}
