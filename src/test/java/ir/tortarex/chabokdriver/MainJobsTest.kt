/*
 * Drives the driver app's main screen in Robolectric against a backend the test controls, checking
 * each job from the device through the UI to the server. Before each test, MainScreenTest installs
 * the Firebase and Picasso providers, grants permissions, turns Wi-Fi and GPS on and makes
 * LocationService bindable; its helpers draw frames and open the drawer, the sheet or a drawer
 * row. MainJobsTest logs in through loggedIn, which also waits for the start requests. Each test
 * then acts by tapping views, handing pushes to FcmService, sending locations through
 * LocationService's PendingIntent, or changing the backend through state() and its /_stub
 * endpoints. It then asserts on prefs, started intents, dialogs, notifications and backend state,
 * waiting with waitFor wherever the app's requests finish later.
 */
package ir.tortarex.chabokdriver

import android.Manifest
import android.app.Dialog
import android.app.DownloadManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import com.google.android.gms.location.LocationResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.provider.FirebaseInitProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.squareup.picasso.PicassoProvider
import ir.tortarex.chabokdriver.databinding.ItemDrawerlistBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.PrefHelper
import ir.tortarex.chabokdriver.models.Rest.Receive.DrawerItem
import ir.tortarex.chabokdriver.service.FcmService
import ir.tortarex.chabokdriver.service.LocationReceiver
import ir.tortarex.chabokdriver.service.LocationService
import ir.tortarex.chabokdriver.view.ads.AdActivity
import ir.tortarex.chabokdriver.view.credit.AddCreditActivityV2
import ir.tortarex.chabokdriver.view.dialog.DrawOnOtherAppsDialog
import ir.tortarex.chabokdriver.view.dialog.LocationPermissionDialog
import ir.tortarex.chabokdriver.view.login.LoginActivity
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
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Tests that reach the main screen: [logIn] then returns a MainMapActivity that has loaded from the backend. */
abstract class MainScreenTest : AppTest() {

    /**
     * Null until device() runs, which is why serviceEnds uses a safe call; it keeps the controller
     * so the same service instance is destroyed after the test.
     */
    private var service: ServiceController<LocationService>? = null

    /**
     * The device's part: the system installs the manifest's providers (Firebase's sets up its default app, Picasso's its context),
     * the driver has granted the permissions, Wi-Fi and GPS are on, and binding LocationService creates it
     * and hands back its binder.
     */
    @Before
    fun device() {
        // FirebaseApp keeps its instances in static state, which can outlive one test; clearing it
        // lets the init provider below set up the default app afresh each time.
        FirebaseApp.clearInstancesForTest()
        // setupContentProvider creates the provider, runs its onCreate and registers it under the
        // given authority, so this authority string has to be the one the app's code resolves.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
        Robolectric.setupContentProvider(PicassoProvider::class.java, "${app.packageName}.com.squareup.picasso")
        // Background location is deliberately left out, so the location-permission dialog in
        // healthDialogsOnStartOpenTheirSettings still has something to ask for.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS)
        // Wi-Fi and GPS are switched on through the same helpers the tests later use to switch
        // them off.
        network(true)
        gps(true)
        val intent = Intent(app, LocationService::class.java)
        // create() only runs onCreate; the service is neither started nor bound here.
        service = Robolectric.buildService(LocationService::class.java, intent).create()
        // Without this registration Robolectric's bindService never connects; with it, a
        // bindService for an equal intent delivers onServiceConnected with the binder the real
        // service returned.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, LocationService::class.java),
            service!!.get().onBind(intent))
    }

    /**
     * Runs even when the test fails, so each test's service gets its onDestroy.
     */
    @After
    fun serviceEnds() { service?.destroy() }

    /** The display's part: frames drawn for a second, so the drawer's slide and the sheet's settling run their course. */
    fun frames(main: MainMapActivity) {
        // The bitmap is sized from the decor view, so the activity must already be laid out: a
        // zero width or height makes createBitmap throw.
        val root = main.window.decorView
        val canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        // 60 steps of 16 ms move the main looper clock about 960 ms, and each draw after a step
        // lets draw-driven animation callbacks advance.
        repeat(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); root.draw(canvas) }
    }

    /** The driver opens the drawer with the menu button. */
    fun openDrawer(main: MainMapActivity) {
        // Settles pending layout and animations first, so the open check below reads a stable
        // drawer state.
        frames(main)
        // An open drawer gets no tap, and so no wait either: without a new request the adapter
        // would never change and the wait below would not end.
        if (main.binding.drawerLayout.isDrawerOpen(Gravity.END)) return
        val list = main.binding.navigation.drawerList
        // Compared by identity (!==), because any reply installs a new adapter object even when
        // the items are the same.
        val before = list.adapter
        main.binding.mainViewLayout.layoutTop.ivMenu.tap()
        // each opening asks for the campaigns, and their answer gives the list a new adapter
        waitFor("the drawer's campaigns") { list.adapter !== before }
        frames(main)
    }

    /** The driver pulls the bottom sheet up with a tap on its handle. */
    fun openSheet(main: MainMapActivity) {
        // Returns early when the sheet is already expanded, so the tap below only ever runs from
        // another state.
        if (BottomSheetBehavior.from(main.binding.mainViewLayout.llBottomViews).state == BottomSheetBehavior.STATE_EXPANDED) return
        main.binding.mainViewLayout.lnrCollapse.tap()
        frames(main)
    }

    /** The driver opens the drawer and taps the row of the item the backend lists with [action]. */
    fun clickDrawer(main: MainMapActivity, action: String) = clickDrawer(main) { it.action == action }

    /**
     * Picks the first adapter position whose item satisfies which; first throws
     * NoSuchElementException when no item matches.
     */
    fun clickDrawer(main: MainMapActivity, which: (DrawerItem) -> Boolean) {
        val list = main.binding.navigation.drawerList
        // The list must hold the backend's items before it can be searched; this wait runs before
        // the drawer is opened.
        waitFor("the drawer") { list.count > 0 }
        openDrawer(main)
        // Searches adapter positions, not on-screen children, so rows scrolled out of view are
        // found too.
        val at = (0 until list.count).first { which(list.adapter.getItem(it) as DrawerItem) }
        // setSelection scrolls the row into the laid-out children, and the frames after it let the
        // list lay them out.
        list.setSelection(at)
        frames(main)
        // Child indexes count from the first visible row: with at = 9 and firstVisiblePosition =
        // 4, the row is child 5.
        list.getChildAt(at - list.firstVisiblePosition).tap()
        frames(main)
    }

    /**
     * With on false the capabilities are empty but stay attached to the same active network, so
     * the app still gets a network object, only one without a transport.
     */
    fun network(on: Boolean) {
        val caps = ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * Both the global location switch and the GPS provider are set, so a check of either one sees
     * the same state.
     */
    fun gps(on: Boolean) {
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setLocationEnabled(on)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on)
    }
}

/** The main screen's jobs, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MainJobsTest : MainScreenTest() {

    /**
     * These getters fetch the service on every use, so they always reflect the current
     * application.
     */
    private val cm get() = app.getSystemService(ConnectivityManager::class.java)
    private val lm get() = app.getSystemService(LocationManager::class.java)
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /**
     * Moves the main looper's clock by whole seconds and runs every task that falls due, which is
     * how delayed and repeating work is triggered.
     */
    private fun advance(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Hands the app's own FcmService the last push of [type] the backend queued, as Firebase would. */
    private fun deliverPush(type: String) {
        // Takes the most recently queued push of that type; last throws if the backend queued
        // none.
        val push = backend.state().pushOutbox().last { it.get("type").asString == type }
        val data = Bundle()
        // Every fcm_data value is put as a string, the form FCM data payloads take; asString
        // throws if a value is an object or array.
        push.getAsJsonObject("fcm_data").entrySet().forEach { (k, v) -> data.putString(k, v.asString) }
        // setupService creates a fresh FcmService and runs its onCreate before the message is
        // handed over, as the system would.
        Robolectric.setupService(FcmService::class.java).onMessageReceived(RemoteMessage(data))
        idle()
    }

    /** Play services' part: a fix sent through the PendingIntent that LocationService asked updates for. */
    private fun fix(lat: Double, lng: Double, accuracy: Float) {
        // The accuracy is what the tests vary: 20 m counts as good, 500 m as poor in
        // locationFixesReachTheBackend.
        val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; this.accuracy = accuracy }
        // FLAG_NO_CREATE only returns a PendingIntent that already exists for this request code
        // and this LocationReceiver intent; otherwise it returns null and the !! fails, so the
        // call also checks that the service asked for updates.
        PendingIntent.getBroadcast(app, 54321, Intent(app, LocationReceiver::class.java), PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE)!!
            .send(app, 0, Intent().putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT", LocationResult.create(listOf(location))))
        idle()
    }

    /** A call to the backend's control API, or to the driver's own API with the token the app holds. */
    private fun call(method: String, path: String, json: String? = null, asDriver: Boolean = false): String {
        val request = Request.Builder().url(backend.baseUrl() + path.removePrefix("/"))
            .method(method, json?.let { RequestBody.create(MediaType.parse("application/json"), it) })
        // The token is read from prefs at call time, so after a new login it is the current one.
        if (asDriver) request.header("Authorization", "Bearer " + PrefHelper(app).token)
        // use closes the response after reading, and the body is returned whatever the HTTP
        // status.
        return OkHttpClient().newCall(request.build()).execute().use { it.body()!!.string() }
    }

    /**
     * Driver 1 is the logged-in driver in every test here; the backend's own state is read, not
     * the app's.
     */
    private fun driver(): JsonObject = backend.state().driverState(1)

    /**
     * A two-point order assigned to driver 1; only the new order's id is kept.
     */
    private fun newOrder(): Int = backend.state().createOrder(JsonParser.parseString(
        """{"points":[{"lat":35.70,"lng":51.40},{"lat":35.72,"lng":51.42}],"driver_id":1}""").asJsonObject).get("id").asInt

    /** The driver accepts [id] (the order screens' part), and the main screen's refresh button loads it. */
    private fun hold(main: MainMapActivity, id: Int) {
        // The accept goes straight to the driver API with the app's token, and the reply must
        // contain success true.
        assertTrue(call("POST", "/api/v3/orders/$id/accept", "{}", asDriver = true).contains("\"success\":true"))
        // The refresh makes the main screen fetch its orders again; the visible order count shows
        // that it has taken the held order in.
        main.binding.mainViewLayout.layoutTop.crdRefresher.tap()
        waitFor("the order") { main.binding.mainViewLayout.layoutTop.tvOrderCount.visibility == View.VISIBLE }
    }

    /**
     * The most recently shown dialog that is still showing and contains a view with this id; null
     * if there is none.
     */
    private fun dialogWith(id: Int): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }

    /**
     * The !! throws when no such dialog is showing, so a call here also asserts that one is
     * showing.
     */
    private fun dialogTexts(id: Int) = texts(dialogWith(id)!!.window!!.decorView)

    /** The text of the last toast (the app's own toasts have a custom view). */
    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { texts(it).joinToString(" ") }

    /**
     * nextStartedActivity removes the intent it returns, so each call yields the next one, and
     * tests clear the queue before acting.
     */
    private fun startedNow(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * logIn's activity, returned only once loaded has seen all of its start requests land.
     */
    private fun loggedIn(): MainMapActivity = loaded(logIn())

    /** Waits for the main screen's start requests (orders, driver, update check, diagnose). */
    private fun loaded(main: MainMapActivity) = main.also {
        // The backend must have both the diagnosis and the device entry, and the drawer header
        // must show the vehicle, before any test begins.
        waitFor("the main screen's requests") {
            driver().get("diagnose") != null && driver().get("device") != null && main.binding.navigation.header.tvVehicle.text.isNotEmpty()
        }
    }

    /** The app started again with the token it holds: the launcher goes straight to the main screen. */
    private fun reopen(): MainMapActivity {
        // Cleared so the activity next takes is the one this launch starts.
        shadowOf(app).clearNextStartedActivities()
        // The cast fails if the launcher sends the app anywhere but the main screen, for example
        // to login when no token is held.
        return loaded(next(launch()) as MainMapActivity)
    }

    /** Persian digits as Latin ones, separators dropped. */
    private fun latin(s: CharSequence) = s.map { if (it in '۰'..'۹') '0' + (it - '۰') else it }.filter { it.isDigit() }.joinToString("")

    /**
     * Returns the first adapter position with this action; first throws if the drawer lists none.
     */
    private fun drawerItem(main: MainMapActivity, action: String): Int {
        val list = main.binding.navigation.drawerList
        return (0 until list.count).first { (list.adapter.getItem(it) as DrawerItem).action == action }
    }

    private fun drawerRow(main: MainMapActivity, action: String) = main.binding.navigation.drawerList.let {
        // Builds a new row from the adapter with no convertView, so the current item data is read
        // even when that row is off screen.
        ItemDrawerlistBinding.bind(it.adapter.getView(drawerItem(main, action), null, it))
    }

    @Test
    fun mainScreenLoadsEverything() {
        // Posted before login, so the start's inbox fetch finds a new high-priority message for
        // the dialog checked below.
        backend.state().postMessage(1, "اطلاعیه", "جلسه فردا ساعت ۱۰", "high", "", 1)
        // Registers another package's launcher activity, so the app's scan of launchable apps has
        // something to report.
        val rival = ComponentName("cab.snapp.driver", "cab.snapp.driver.MainActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(rival)
        shadowOf(app.packageManager).addIntentFilterForActivity(rival, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val b = loggedIn().binding
        // The report is sent in the background, so the test waits for it before reading its first
        // entry.
        waitFor("the competing app's report") { driver().getAsJsonArray("similar_apps").size() > 0 }
        assertEquals("cab.snapp.driver", driver().getAsJsonArray("similar_apps")[0].asString)
        // the update check names the app and the device, each under its own key; the diagnosis is stored
        val device = driver().getAsJsonObject("device")
        // The backend stores the version code and the Android release under separate keys; the
        // diagnosis's data carries the version name.
        assertEquals("155", device.get("version_code").asString)
        assertEquals(android.os.Build.VERSION.RELEASE, device.get("android_version").asString)
        assertEquals("1.5.5", driver().getAsJsonObject("diagnose").getAsJsonObject("data").get("version_name").asString)
        // the driver, the config, the drawer and the ads from the backend
        assertEquals("موتور", b.navigation.header.tvVehicle.text.toString())
        // The accept timeout from the loaded config has to be copied into prefs.
        assertEquals(ApplicationClass.configData.accept_timeout, PrefHelper(app).acceptTimeout)
        // The drawer must list the API's items in the same order, compared by name.
        val names = JsonParser.parseString(call("GET", "/api/v1/driver/navigations", asDriver = true)).asJsonObject.getAsJsonArray("data")
            .map { it.asJsonObject.get("name").asString }
        assertEquals(names, (0 until b.navigation.drawerList.count).map { (b.navigation.drawerList.adapter.getItem(it) as DrawerItem).name })
        // A text that comes from the backend must appear somewhere in the main layout.
        assertTrue(texts(b.mainViewLayout.root).contains("باشگاه رانندگان"))
        // the inbox's new high-priority message
        assertEquals("اطلاعیه", dialogTexts(R.id.tv_message_dlg).first())
        // online: the bottom sheet peeks with the status
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(b.mainViewLayout.llBottomViews).state)
        // getGlobalVisibleRect returns true only if part of the view is on screen, which shows the
        // collapsed sheet still leaves the status visible.
        assertTrue(b.mainViewLayout.tvStatus.getGlobalVisibleRect(Rect()))
        assertEquals("آماده دریافت ماموریت", b.mainViewLayout.tvStatus.text.toString())
        // the map stand-in follows the driver's position from the device's GPS
        var map: MapboxMap? = null
        // The callback only runs once the looper is idle, so map is read after idle().
        b.mapViewLayout.mapView.getMapAsync { map = it }
        idle()
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 35.7; longitude = 51.4; accuracy = 10f })
        // 31 seconds of looper time let the app's delayed location handling run before the camera
        // is read.
        advance(31)
        // The camera target must match the simulated location to within 1e-6 degrees.
        assertEquals(35.7, map!!.cameraPosition.target.latitude, 1e-6)
        assertEquals(51.4, map!!.cameraPosition.target.longitude, 1e-6)
    }

    @Test
    fun goingOnlineAndOffline() {
        val main = loggedIn()
        val b = main.binding
        val receiver = ComponentName(app, LocationReceiver::class.java)
        // Being online at start means LocationService was started, the receiver enabled and
        // notification 10 posted.
        assertEquals(LocationService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.packageManager.getComponentEnabledSetting(receiver))
        assertTrue(PrefHelper(app).isServiceOnline)
        assertNotNull(notifications.getNotification(10))

        openDrawer(main)
        // Switching off reverses each of these: the service is stopped, the receiver disabled and
        // the notification removed.
        b.navigation.scActive.tap()
        assertEquals(LocationService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.packageManager.getComponentEnabledSetting(receiver))
        assertFalse(PrefHelper(app).isServiceOnline)
        assertNull(notifications.getNotification(10))
        assertEquals("شما آفلاین هستید!", b.mainViewLayout.tvStatus.text.toString())
        // A second tap switches back on, so the rest of the test runs online.
        b.navigation.scActive.tap()
        assertTrue(PrefHelper(app).isServiceOnline)

        // while an order is held, off is refused
        main.onBackPressed()
        // Back is pressed with the drawer open, and frames let it finish closing, so openDrawer
        // below taps again and waits for a fresh load.
        frames(main)
        // The held order is what makes the app refuse the switch below.
        hold(main, newOrder())
        openDrawer(main)
        b.navigation.scActive.tap()
        // The switch stays checked, the refusal is shown as a toast, and the stored online flag is
        // unchanged.
        assertTrue(b.navigation.scActive.isChecked)
        assertEquals("تنها پس از پایان ماموریت میتوانید سرویس خود را غیر فعال کنید", toast())
        assertTrue(PrefHelper(app).isServiceOnline)
    }

    @Test
    fun gpsAndNetworkLossTurnTheServiceOff() {
        val main = loggedIn()
        // GPS is turned off, then the broadcast for a changed provider is sent, since switching
        // alone sends nothing.
        gps(false)
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
        idle()
        assertFalse(main.binding.navigation.scActive.isChecked)
        assertFalse(PrefHelper(app).isServiceOnline)
        // Going offline this way also shows a dialog with a GPS settings button.
        assertNotNull(dialogWith(R.id.btn_settingGps))
        // GPS comes back on so the network half runs with a working GPS.
        gps(true)

        network(false)
        idle()
        // The registered callbacks are called directly with the active network, after its
        // capabilities were emptied.
        shadowOf(cm).networkCallbacks.forEach { it.onLost(cm.activeNetwork!!) }
        idle()
        // Losing the network finishes the main screen and opens NoInternetActivity, which next
        // returns.
        assertTrue(main.isFinishing)
        val offline = next(main) as NoInternetActivity
        assertFalse(offline.isFinishing)
        network(true)
        // onAvailable finishes the offline screen and starts the main screen again.
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
        idle()
        assertTrue(offline.isFinishing)
        assertEquals(MainMapActivity::class.java.name, shadowOf(offline).nextStartedActivity.component!!.className)
    }

    @Test
    fun locationFixesReachTheBackend() {
        val main = loggedIn()
        // the backend has a waiting order: the app fetches its orders and opens it
        val orderId = newOrder()
        // Cleared so the only started activity seen is the one the location sets off.
        shadowOf(app).clearNextStartedActivities()
        // A good location makes the app ask for its orders, and the waiting order leads it to open
        // the main screen for it.
        fix(35.70, 51.40, 20f)
        var opened: Intent? = null
        // The intent is captured inside the wait, because nextStartedActivity removes it as it
        // returns it.
        waitFor("the main screen opened for the waiting order") { startedNow()?.also { opened = it } != null }
        assertEquals(MainMapActivity::class.java.name, opened!!.component!!.className)
        assertEquals(orderId, opened!!.getIntExtra("orderId", 0))

        // a good fix carries the held orders' ids; a poor one is not sent
        hold(main, orderId)
        // Once the order is held, a good location is sent to the backend carrying the held order
        // ids.
        fix(35.71, 51.41, 20f)
        // An exact compare is used, because the backend stores the value it received.
        waitFor("the location at the backend") { driver().get("lat").asDouble == 35.71 }
        assertEquals(listOf(orderId), driver().getAsJsonObject("location").getAsJsonArray("order_ids").map { it.asInt })
        // A 500 m location must not be sent, so the stored latitude must stay 35.71.
        fix(35.80, 51.50, 500f)
        // A missing send gives nothing to wait for, so the test pauses 300 ms of real time, idles,
        // and then checks.
        Thread.sleep(300); idle()
        assertEquals(35.71, driver().get("lat").asDouble, 1e-9)
    }

    @Test
    fun multiOrderAndBoxSwitches() {
        // Set before login, so the start's driver fetch brings multi-order along.
        call("PATCH", "/_stub/drivers/1", """{"multi_order":true}""")
        val main = loggedIn()
        val b = main.binding
        assertEquals(View.VISIBLE, b.navigation.rlnMultiOrder.visibility)
        openDrawer(main)
        // The second-order switch only changes a pref.
        b.navigation.scSecondOrder.tap()
        assertTrue(PrefHelper(app).canGetOtherOrder)
        // The box switch goes to the backend, on with the first tap and off with the second.
        b.navigation.scBox.tap()
        waitFor("the box at the backend") { driver().get("has_box").asBoolean }
        b.navigation.scBox.tap()
        waitFor("no box at the backend") { !driver().get("has_box").asBoolean }

        // without multi-order the switch is hidden and the stored choice dropped
        call("PATCH", "/_stub/drivers/1", """{"multi_order":false}""")
        // After reopening with multi-order off, the row is hidden and the stored choice dropped.
        assertEquals(View.GONE, reopen().binding.navigation.rlnMultiOrder.visibility)
        assertFalse(PrefHelper(app).canGetOtherOrder)
    }

    @Test
    fun drawerItemsOpenTheirScreens() {
        val main = loggedIn()
        val b = main.binding
        // The menu is tapped directly instead of through openDrawer, because this test waits for
        // income and campaigns rather than a new adapter.
        b.mainViewLayout.layoutTop.ivMenu.tap()
        frames(main)
        waitFor("income and campaigns") { b.navigation.header.tvIncomeNow.visibility == View.VISIBLE && PrefHelper(app).campaign > 0 }
        assertTrue(b.drawerLayout.isDrawerOpen(Gravity.END))
        // The income header shows zero in Persian digits.
        assertEquals("۰", b.navigation.header.tvIncomeNow.text.toString())
        // The campaign row's badge shows the campaign count from prefs.
        assertEquals(PrefHelper(app).campaign.toString(), drawerRow(main, "CampaignActivity").tvBadge.text.toString())
        // latin turns the shown credit into plain digits so it can be compared with the stored
        // credit string.
        assertEquals(PrefHelper(app).credit, latin(drawerRow(main, "AddCreditActivityV2").tvCredit.text))

        // every screen item opens the activity it names
        val list = b.navigation.drawerList
        // Web items and logout are left out; every remaining item names an activity, and there
        // must be exactly 10.
        val actions = (0 until list.count).map { list.adapter.getItem(it) as DrawerItem }.filter { !it.isWebView && it.action != "logout" }
        assertEquals(10, actions.size)
        for (item in actions) {
            // Cleared on every pass, so the wait below sees only this row's start.
            shadowOf(app).clearNextStartedActivities()
            clickDrawer(main, item.action!!)
            var opened: Intent? = null
            waitFor(item.action!!) { startedNow()?.also { opened = it } != null }
            // The started class name must end with "." plus the action, for example
            // "AddCreditActivityV2" matching the activity of that name in its credit package.
            assertTrue(opened!!.component!!.className, opened!!.component!!.className.endsWith("." + item.action))
        }
        frames(main)
        // After those taps the drawer is closed.
        assertFalse(b.drawerLayout.isDrawerOpen(Gravity.END))
        // the web item opens its page with the driver's token
        clickDrawer(main) { it.isWebView }
        // The web item loads baseUrl + "web/profile?token=" + the app's token in its dialog's
        // WebView.
        assertEquals(backend.baseUrl() + "web/profile?token=" + PrefHelper(app).token,
            shadowOf(dialogWith(R.id.webView)!!.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun logoutFromTheDrawerAndForcedOn401AndBlocking() {
        var main = loggedIn()
        clickDrawer(main, "logout")
        // The confirmation dialog's OK button completes the logout.
        dialogWith(R.id.okButton)!!.findViewById<View>(R.id.okButton).tap()
        // Logging out clears the token and sets exp to "-1".
        assertNull(PrefHelper(app).token)
        assertEquals("-1", PrefHelper(app).exp)
        assertTrue(main.isFinishing)
        // the process ends; the next start is the login screen
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        assertTrue(launch() is LoginActivity)

        // the token runs out: the next orders request answers 401
        ShadowProcess.clearKilledProcesses()
        shadowOf(app).clearNextStartedActivities()
        main = loggedIn()
        // Moves the backend clock 31 × 86400 = 2,678,400 seconds.
        backend.state().advance(31L * 86400)
        shadowOf(app).clearNextStartedActivities()
        // The refresh's orders request gets 401, which logs out the same way: exp reset, login
        // started, process killed.
        main.binding.mainViewLayout.layoutTop.crdRefresher.tap()
        waitFor("the logout") { main.isFinishing }
        assertEquals("-1", PrefHelper(app).exp)
        assertEquals(LoginActivity::class.java.name, startedNow()!!.component!!.className)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))

        // the operator blocks the driver
        ShadowProcess.clearKilledProcesses()
        shadowOf(app).clearNextStartedActivities()
        main = loggedIn()
        // Blocked at the backend first, then told by push, after which the token is cleared and
        // the process ended.
        call("PATCH", "/_stub/drivers/1", """{"blocked":true}""")
        deliverPush("user_blocked")
        assertTrue(main.isFinishing)
        assertNull(PrefHelper(app).token)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        assertTrue(launch() is LoginActivity)
    }

    @Test
    fun deactivatedAndDraftDriversAreHeldBack() {
        // The config's dialog_banner is cleared before login.
        call("PATCH", "/_stub/config", """{"dialog_banner":null}""")
        val main = loggedIn()
        // the status polling finds a deactivated driver, even after a failed poll (the token had run out for it)
        backend.state().advance(31L * 86400)
        // 31 seconds of looper time let the poll fire.
        advance(31)
        // The request runs off the main thread, so 25 rounds of 40 ms real time (about 1 s) let
        // its failure come back.
        repeat(25) { Thread.sleep(40); idle() }
        // The clock moves back so the token works again, and only then is the driver deactivated.
        backend.state().advance(-31L * 86400)
        backend.state().setDeactivated(1, true)
        shadowOf(app).clearNextStartedActivities()
        // A further 16 seconds let the next poll run and find the deactivated driver.
        advance(16)
        // Only a start with isDeactivate true ends the wait; other intents taken along the way are
        // dropped.
        waitFor("the polling's credit screen") { startedNow()?.getBooleanExtra("isDeactivate", false) == true }
        // so does the push
        deliverPush("driver_deactivate")
        // The push's own start must also be the credit screen, with isDeactivate set.
        val credit = startedNow()!!
        assertEquals(AddCreditActivityV2::class.java.name, credit.component!!.className)
        assertTrue(credit.getBooleanExtra("isDeactivate", false))
        // the activation push closes the credit screen
        val screen = Robolectric.buildActivity(AddCreditActivityV2::class.java, credit).setup().get()
        backend.state().setDeactivated(1, false)
        // The same push type, now with the driver active, must finish the credit screen.
        deliverPush("driver_deactivate")
        assertTrue(screen.isFinishing)

        // a draft driver's touches are blocked with the inactive dialog until the backend clears the flag
        val menu = main.binding.mainViewLayout.layoutTop.ivMenu
        // Touches go through the activity's dispatchTouchEvent, so any blocking done there
        // applies, which a direct view tap would skip.
        fun tap(): Boolean {
            // Window coordinates of the menu button; the touch lands 5 px inside its top-left
            // corner.
            val xy = IntArray(2).also { menu.getLocationInWindow(it) }
            // Only the ACTION_UP result is returned.
            val handled = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)
                .map { main.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, xy[0] + 5f, xy[1] + 5f, 0)) }.last()
            frames(main)
            return handled
        }
        call("PATCH", "/_stub/drivers/1", """{"draft":true}""")
        // The location is sent so the app contacts the backend and picks up the draft flag.
        fix(35.70, 51.40, 20f)
        waitFor("the draft flag") { !PrefHelper(app).isDriverEnabled }
        // The touch is consumed but the drawer stays closed, and the inactive dialog is shown in
        // its place.
        assertTrue(tap())
        assertFalse(main.binding.drawerLayout.isDrawerOpen(Gravity.END))
        val inactive = dialogWith(R.id.dialogPlayerView)!!
        // The dialog is closed so the second touch is not blocked by it.
        inactive.findViewById<View>(R.id.btnCancel).tap()
        call("PATCH", "/_stub/drivers/1", """{"draft":false}""")
        fix(35.70, 51.40, 20f)
        waitFor("the draft flag cleared") { PrefHelper(app).isDriverEnabled }
        // With the flag cleared, the same touch opens the drawer.
        tap()
        assertTrue(main.binding.drawerLayout.isDrawerOpen(Gravity.END))
    }

    @Test
    fun pushesChangeCreditAndServerAndShowMessagesAndAds() {
        val main = loggedIn()
        // The credit is set at the backend, and the push makes the app store it and show it in the
        // drawer row.
        backend.state().setCredit(1, 350000)
        deliverPush("user_credit")
        assertEquals("350000", PrefHelper(app).credit)
        assertEquals("350000", latin(drawerRow(main, "AddCreditActivityV2").tvCredit.text))
        // a payment made elsewhere: "credit", with its notification
        val page = OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "payment/request")
            .post(FormBody.Builder().add("user_id", "1").add("amount", "50000").build()).build()).execute().use { it.body()!!.string() }
        call("POST", "/_stub/payments/${page.substringAfterLast('/')}/pay", "{}")
        // 350000 + 50000 = 400000 after the paid request, and notification 15 carries the credit
        // title.
        deliverPush("credit")
        assertEquals("400000", latin(drawerRow(main, "AddCreditActivityV2").tvCredit.text))
        assertEquals("اعتبار", notifications.getNotification(15).extras.getString(Notification.EXTRA_TITLE))

        // The push must move the app's stored base URL to the new server.
        backend.state().moveServer("https://api2.example/")
        deliverPush("base_url")
        assertEquals("https://api2.example/", PrefHelper(app).baseUrl)

        val id = backend.state().postMessage(1, "اطلاعیه", "سامانه امشب به روز می شود", "high", "", 1)
        deliverPush("message")
        assertTrue(dialogTexts(R.id.tv_message_dlg).contains("اطلاعیه"))
        // The trailing comma keeps the id from matching a longer one, so id 1 does not match
        // "\"id\":12,"; the wait ends once the app has marked the message seen.
        waitFor("the message seen") { !call("GET", "/api/v3/users/1/messages?is_new=1", asDriver = true).contains("\"id\":$id,") }
        // A message with a link is shown as a WebView loading that link.
        backend.state().postMessage(1, "قوانین", "", "high", backend.baseUrl() + "web/profile", 1)
        deliverPush("message")
        assertEquals(backend.baseUrl() + "web/profile", shadowOf(dialogWith(R.id.webView)!!.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        // An ad push must start AdActivity with the image's URL.
        backend.state().addAd("تبلیغ", "", backend.baseUrl() + "files/ad1.png", "image/png", false)
        shadowOf(app).clearNextStartedActivities()
        deliverPush("ad_message")
        val ad = startedNow()!!
        assertEquals(AdActivity::class.java.name, ad.component!!.className)
        assertEquals(backend.baseUrl() + "files/ad1.png", ad.getStringExtra("url"))
    }

    @Test
    fun aCriticalUpdateCannotBeDismissedAndDownloadsToTheProviderPath() {
        // a device's public folders are inside its external storage
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        val link = backend.baseUrl() + "files/chabok-160.apk"
        // Version 160 is marked critical.
        call("PATCH", "/_stub/release", """{"version":"160","name":"نسخه 1.6.0","description":"رفع اشکال","link":"$link","critical":true}""")
        val main = loggedIn()
        val dialog = dialogWith(R.id.btn_download_in)!!
        assertTrue(dialogTexts(R.id.btn_download_in).contains("نسخه 1.6.0"))
        // A critical update hides the second button, and back does not dismiss the dialog.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.btn2_dlg).visibility)
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)

        dialog.findViewById<View>(R.id.btn_download_in).tap()
        val dm = shadowOf(main.getSystemService(DownloadManager::class.java))
        // Looks at ids 0 to 99 for the single queued download; single throws if there is none or
        // more than one.
        val request = shadowOf((0L..99L).mapNotNull { dm.getRequest(it) }.single())
        // DownloadManager's part: the file arrives where the app asked for it
        val apk = File(request.destination.path!!)
        // The download is finished by hand: 10 bytes are written at the requested path and the
        // request is marked successful.
        apk.parentFile!!.mkdirs()
        apk.writeBytes(ByteArray(10))
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL)
        assertEquals(link, request.uri.toString())
        // The requested destination is the public Downloads folder under the APK's own name.
        assertEquals(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "chabok-160.apk"), apk)
        var install: Intent? = null
        // Only a VIEW intent from this activity ends the wait; other starts are skipped.
        waitFor("the installer") { shadowOf(main).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.also { install = it } != null }
        // The installer gets a content URI under the authority "${packageName}.authorityStr" with
        // a downloads path, and the APK MIME type.
        assertEquals("content://${app.packageName}.authorityStr/downloads/chabok-160.apk", install!!.data.toString())
        assertEquals("application/vnd.android.package-archive", install!!.type)
    }

    @Test
    fun healthDialogsOnStartOpenTheirSettings() {
        // Battery saver, silent ringer, no overlay permission and notifications off each call for
        // their own start dialog.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIsPowerSaveMode(true)
        app.getSystemService(AudioManager::class.java).ringerMode = AudioManager.RINGER_MODE_SILENT
        ShadowSettings.setCanDrawOverlays(false)
        notifications.setNotificationsEnabled(false)
        val main = loggedIn()
        // Clears the queue, taps the button, and returns the action of the activity it started, or
        // null if none started.
        fun press(dialog: Dialog, button: Int): String? {
            shadowOf(app).clearNextStartedActivities()
            dialog.findViewById<View>(button).tap()
            idle()
            return startedNow()?.action
        }
        assertEquals(Settings.ACTION_BATTERY_SAVER_SETTINGS, press(dialogWith(R.id.btnSettingsPower)!!, R.id.btnSettingsPower))
        assertEquals(Settings.ACTION_SOUND_SETTINGS, press(dialogWith(R.id.silentBtnSettings)!!, R.id.silentBtnSettings))
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", press(dialogWith(R.id.btnSettingsService)!!, R.id.btnSettingsService))
        // The overlay and location dialogs are found by class, not by a view id.
        val overlay = ShadowDialog.getShownDialogs().first { it is DrawOnOtherAppsDialog }
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, press(overlay, R.id.btnConfirm))
        // The location dialog's confirm must ask for background location, the permission device()
        // left ungranted.
        press(ShadowDialog.getShownDialogs().first { it is LocationPermissionDialog }, R.id.btnConfirm)
        assertEquals(Manifest.permission.ACCESS_BACKGROUND_LOCATION, shadowOf(main).lastRequestedPermission.requestedPermissions[0])
        // Play services are missing here: that dialog's button leaves the screen
        press(dialogWith(R.id.btnSettingsGoogle)!!, R.id.btnSettingsGoogle)
        // The Play services dialog's button finishes the main screen.
        assertTrue(main.isFinishing)

        // a healthy device shows none of them but Play services'
        shadowOf(app.getSystemService(PowerManager::class.java)).setIsPowerSaveMode(false)
        // Every condition is made healthy and background location granted before reopening.
        app.getSystemService(AudioManager::class.java).ringerMode = AudioManager.RINGER_MODE_NORMAL
        ShadowSettings.setCanDrawOverlays(true)
        notifications.setNotificationsEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // The record of shown dialogs is reset so only dialogs from the reopened screen are
        // counted.
        ShadowDialog.reset()
        reopen()
        // Of the five dialogs checked, only the Play services one may show.
        assertEquals(listOf(R.id.btnSettingsGoogle), listOf(R.id.btnSettingsPower, R.id.silentBtnSettings, R.id.btnSettingsService,
            R.id.btnSettingsGoogle, R.id.crdFakeViewDraw).filter { dialogWith(it) != null })
    }

    @Test
    fun fcmTokenAndRemoteLogsReachTheBackend() {
        // Set before login, so the loaded config asks the app to send its logs.
        call("PATCH", "/_stub/config", """{"send_debug_logs":true}""")
        loggedIn()
        // Firebase hands the app a new token
        Robolectric.setupService(FcmService::class.java).onNewToken("fcm-token-2")
        // A new token from Firebase must reach both the backend and the app's prefs.
        waitFor("the token at the backend") { driver().get("fcm_token").asString == "fcm-token-2" }
        assertEquals("fcm-token-2", PrefHelper(app).fcmToken)
        // the map's location-settings check fails without Play services, and the app reports it
        waitFor("the app's log") {
            JsonParser.parseString(call("GET", "/_stub/logs")).asJsonArray.map { it.asJsonObject }
                .any { it.get("DriverId")?.asInt == 1 && it.get("type")?.asString == "MapHelper" }
        }
    }
}
