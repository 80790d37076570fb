/*
 * Drives the driver app's order offers end to end under Robolectric against a stub backend. Tests
 * create orders through the backend's state or its HTTP control API, hand its recorded pushes to
 * FcmService, and then act on the main map screen's cards and panels. The helpers build on each
 * other in order: offered creates and pushes an order and reopens the main screen, accepted
 * long-presses that order's card, and started then slides the start bar after 21 s of main-looper
 * time. Each helper waits until both the backend's recorded state and the screen agree, then runs
 * frames so the next step sees a laid-out screen.
 */
package ir.tortarex.chabokdriver

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mapbox.mapboxsdk.maps.MapboxMap
import ir.tortarex.chabokdriver.databinding.NewOrderTopItemBinding
import ir.tortarex.chabokdriver.service.FcmService
import ir.tortarex.chabokdriver.view.dialog.AppTestDialog
import ir.tortarex.chabokdriver.view.dialog.DialogActivity
import ir.tortarex.chabokdriver.view.main.MainMapActivity
import ir.tortarex.chabokdriver.view.setting.SettingActivity
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Locale

/** Order jobs from the backend's offer on: the device, the backend's pushes and the driver's hands. */
abstract class OrderScreenTest : MainScreenTest() {

    /** The device's player knows the app's order sounds. */
    @Before
    fun sounds() {
        // Registers each of the three raw sounds with the shadow player as 500 ms long with no
        // preparation delay, so a MediaPlayer given the android.resource URI of that id can
        // prepare and play. Without an entry for its source, the shadow has nothing to play.
        for (raw in listOf(R.raw.new_order, R.raw.add_order, R.raw.blop)) ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource(app, Uri.parse("android.resource://${app.packageName}/$raw")), ShadowMediaPlayer.MediaInfo(500, 0))
    }

    /** A call to the backend: its control API, or with [token] a driver's own. */
    fun control(method: String, path: String, json: String, token: String? = null): JsonObject = OkHttpClient().newCall(Request.Builder()
        .url(backend.baseUrl() + path).method(method, RequestBody.create(MediaType.parse("application/json"), json))
        .apply { token?.let { header("Authorization", "Bearer $it") } }.build())
        .execute().use { JsonParser.parseString(it.body()!!.string()).asJsonObject }

    /** The backend creates an order of [points] points (the first with the customer's mobile) and offers it to driver 1. */
    fun order(extra: String = "", points: Int = 2, lat: Double = 35.70): Int = backend.state().createOrder(JsonParser.parseString(
        """{"points":[${(0 until points).joinToString { i -> """{"lat":${lat + i * 0.02},"lng":${51.40 + i * 0.02},"address":"نقطه ${i + 1}","mobile":"${if (i == 0) "09121111111" else ""}","description":"${if (i == 1) "زنگ دوم" else ""}"}""" }}],
           "customer":{"name":"رضا"},"driver_id":1$extra}""").asJsonObject).get("id").asInt

    /** Hands the app's FcmService the last push of [type] to driver 1, as Firebase would. */
    fun push(type: String) {
        // Takes the most recent push of that type addressed to driver 1. last throws when none is
        // recorded, so push must follow whatever made the backend send it.
        val p = backend.state().pushOutbox().last { it.get("type").asString == type && it.get("driver_id").asInt == 1 }
        val data = Bundle()
        // Copies every fcm_data entry into the Bundle as a string, the form RemoteMessage carries.
        // asString requires each value to be a JSON primitive.
        p.getAsJsonObject("fcm_data").entrySet().forEach { (k, v) -> data.putString(k, v.asString) }
        // Each push gets a freshly set-up service, and the message is delivered straight to
        // onMessageReceived.
        Robolectric.setupService(FcmService::class.java).onMessageReceived(RemoteMessage(data))
    }

    /** The next screen the app started, of class [cls]. */
    fun started(cls: Class<*>): Intent {
        var intent: Intent? = null
        waitFor("${cls.simpleName} started") {
            // Drains started intents from the shadow application until one names cls. Intents of
            // other classes are consumed and lost to later calls. If the queue empties first, the
            // sequence ends at null, intent stays null and waitFor polls again.
            intent = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
            intent != null
        }
        // intent is non-null once the predicate above has returned true.
        return intent!!
    }

    /** The system hands the singleTask main screen the intent the app started for it. */
    fun reopen(main: MainMapActivity) =
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, started(MainMapActivity::class.java))

    /**
     * The backend's record of this order's offer to driver 1. Tests read its seen, delivered and
     * reason fields.
     */
    fun offer(id: Int): JsonObject = backend.state().orderState(id).getAsJsonObject("server").getAsJsonObject("offers").getAsJsonObject("1")

    fun order(id: Int): JsonObject = backend.state().orderState(id)

    /**
     * The status name the tests compare: "accepted", "started", "cancelled_by_driver" or
     * "completed".
     */
    fun status(id: Int): String = order(id).getAsJsonObject("status").get("name").asString

    /**
     * Advances the paused main looper's clock by ms and runs whatever comes due in that time. The
     * default is 100 ms, while started passes 21 000.
     */
    fun frames(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The order card on the new-order pager's page [pos]. */
    fun card(main: MainMapActivity, pos: Int = main.binding.newOrderLayout.newOrderViewPager.currentItem) =
        NewOrderTopItemBinding.bind(main.binding.newOrderLayout.newOrderViewPager.findViewWithTag<View>("crd$pos").parent as View)

    /** The backend offers a new order and pushes it; the app shows its card. */
    fun offered(main: MainMapActivity, extra: String = "", points: Int = 2): Int {
        // extra is spliced right after "driver_id":1 in the order JSON, so it must begin with a
        // comma, as in ","tags":[...]".
        val id = order(extra, points)
        push("new_order")
        // FcmService starts MainMapActivity for the offer; reopen takes that recorded intent from
        // the queue and delivers it to the existing screen.
        reopen(main)
        // seen == 1 shows that the app reported the offer to the backend, not only that the layout
        // became visible.
        waitFor("the card of order $id") { offer(id).get("seen").asInt == 1 && main.binding.newOrderLayout.root.isShown }
        // Lets the pager lay out its pages so card() can find the view tagged "crd<pos>".
        frames()
        return id
    }

    /** An offered order, accepted with a long press on its card; the in-progress panel shows it. */
    fun accepted(main: MainMapActivity, extra: String = "", points: Int = 2): Int {
        val id = offered(main, extra, points)
        // Long-presses the confirm button on the pager's current card.
        card(main).confirmButton.crdConfirmOrder.longPress()
        waitFor("order $id in progress") {
            // Acceptance counts only when the backend says accepted, the start slide is showing
            // and the offer layout is gone.
            status(id) == "accepted" && main.binding.mainViewLayout.slideStart.isShown && !main.binding.newOrderLayout.root.isShown
        }
        frames()
        return id
    }

    /** An accepted order started with the slide (the device has been up for more than the slide's 20 s guard). */
    fun started(main: MainMapActivity, extra: String = "", points: Int = 2): Int {
        val id = accepted(main, extra, points)
        // 21 000 ms of looper time is one second past the slide's 20 s guard.
        frames(21_000)
        main.binding.mainViewLayout.slideStart.tap(slide = true)
        waitFor("order $id started") { status(id) == "started" && main.binding.mainViewLayout.slideFinish.isShown }
        frames()
        return id
    }

    /**
     * The latest dialog must exist and still be showing; a dismissed last dialog fails the test
     * instead of being returned.
     */
    fun dialog(): Dialog = ShadowDialog.getLatestDialog()!!.also { assertTrue(it.isShowing) }

    /**
     * Runs frames first so text set by posted work is in place, then joins every text under the
     * window with spaces.
     */
    fun Dialog.text(): String = frames().let { texts(window!!.decorView).joinToString(" ") }

    fun Dialog.click(id: Int) = findViewById<View>(id).tap()

    /** The rows a list shows once laid out. */
    fun rows(list: RecyclerView): List<View> {
        frames()
        // childCount counts only attached children, so the result is the laid-out rows, not the
        // adapter's item count.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Prefers the text inside a toast's custom view, falls back to a plain toast's text, and
     * returns "" when no toast was shown.
     */
    fun toast(): String = ShadowToast.getLatestToast()?.view?.let { texts(it).joinToString(" ") } ?: ShadowToast.getTextOfLatestToast() ?: ""

    /**
     * Formats with the "fa" locale's digits and grouping separator, so the result matches how the
     * card prints costs.
     */
    fun money(amount: Int): String = String.format(Locale("fa"), "%,d", amount)
}

/**
 * Runs on a 360×640 dp screen at xhdpi density.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OrderJobsTest : OrderScreenTest() {

    @Test
    fun newOrderPushShowsItsCardAndTheAcceptedOrderGoesInProgress() {
        val main = logIn()
        // Adds a tags array to the order, so the card must show that tag next to the point
        // addresses.
        val id = offered(main, ""","tags":["شکستنی"]""")
        val invoice = order(id).getAsJsonObject("invoice")
        val card = texts(card(main).root)
        assertTrue(card.toString(), card.contains(money(invoice.get("cost").asInt) + " تومان"))
        // The invoice distance is in meters; for example, 3500 becomes 3.5 with one decimal in the
        // fa locale before " کیلومتر".
        assertTrue(card.toString(), card.contains(String.format(Locale("fa"), "%.1f کیلومتر", invoice.get("distance").asInt / 1000f)))
        assertTrue(card.toString(), card.containsAll(listOf("نقطه 1", "نقطه 2", "شکستنی")))
        // delivered == 1 confirms the app acknowledged receiving the push.
        assertEquals(1, offer(id).get("delivered").asInt)

        card(main).confirmButton.crdConfirmOrder.longPress()
        waitFor("order $id in progress") { status(id) == "accepted" && main.binding.mainViewLayout.slideStart.isShown }
        // The backend assigns the order to driver 1 only once the long-press acceptance reaches
        // it.
        assertEquals(1, order(id).getAsJsonObject("server").get("driver_id").asInt)
        assertFalse(main.binding.newOrderLayout.root.isShown)
        // The sheet title shows the customer name that order() sends.
        assertEquals("رضا", main.binding.mainViewLayout.orderSheetTitle.text.toString())
        assertTrue(texts(main.binding.mainViewLayout.lnrInProgressOrder.root).containsAll(listOf("نقطه 1", "شکستنی")))
    }

    @Test
    fun ignoredTimedOutOfflineAndBusyOffersAreReportedAsSuch() {
        // Sets the stub's accept_timeout to 2 and the warning text that the ignore dialog must
        // show.
        control("PATCH", "_stub/config", """{"accept_timeout":2,"ignore_order_warning_for_driver":"رد سفارش امتیاز شما را کم می کند"}""")
        val main = logIn()
        // reason is null while the offer is unanswered, because get returns null for a missing
        // key.
        fun reason(id: Int) = offer(id).get("reason")?.asString

        val ignored = offered(main)
        // A long press on ignore opens a warning dialog first; the ignore is reported only after
        // btn_dlg confirms it.
        card(main).confirmButton.lnrIgnore.longPress()
        assertTrue(dialog().text().contains("رد سفارش امتیاز شما را کم می کند"))
        dialog().click(R.id.btn_dlg)
        waitFor("the ignore reported") { reason(ignored) == "driver_ignored" && !main.binding.newOrderLayout.root.isShown }

        val unanswered = offered(main)
        // The card is left alone, so with accept_timeout at 2 the app reports the timeout by
        // itself.
        waitFor("the timeout reported") { reason(unanswered) == "driver_timedout" && !main.binding.newOrderLayout.root.isShown }

        openDrawer(main)
        // Turns the driver offline with the drawer switch. The next push arrives without reopen,
        // and the app answers it with "switched_off" while the backend marks the driver offline.
        main.binding.navigation.scActive.tap()
        val whileOff = order()
        push("new_order")
        waitFor("the offline driver reported") { reason(whileOff) == "switched_off" }
        assertFalse(backend.state().driverState(1).get("online").asBoolean)

        // Turns the driver back on so the next offer can be accepted.
        main.binding.navigation.scActive.tap()
        main.onBackPressed()
        frames(main)
        // With an order accepted, the driver is busy: a further offer is reported "busy" and no
        // card appears.
        accepted(main)
        val whileBusy = order()
        push("new_order")
        waitFor("the busy driver reported") { reason(whileBusy) == "busy" }
        assertFalse(main.binding.newOrderLayout.root.isShown)
    }

    @Test
    fun anOrderTakenByAnotherDriverMeanwhileShowsTheFailDialog() {
        val main = logIn()
        // Creates a second driver through the stub, then logs it in through the app API using the
        // last code the backend sent to its mobile, which yields a bearer token.
        val other = control("POST", "_stub/drivers", """{"mobile":"09127770000","credit":200000}""").get("id").asInt
        control("POST", "api/v2/users/login", """{"username":"09127770000"}""")
        val token = control("POST", "api/v2/users/$other/verify", """{"code":"${backend.state().lastCode("09127770000")}"}""")
            .getAsJsonObject("data").get("token").asString
        // driver_ids puts the second driver on the same offer as driver 1.
        val id = offered(main, ""","driver_ids":[$other]""")
        // The other driver accepts first through the v3 API with its own token.
        assertTrue(control("POST", "api/v3/orders/$id/accept", "{}", token).get("success").asBoolean)
        push("order_update")
        card(main).confirmButton.crdConfirmOrder.longPress()
        // The fail dialog is recognized by its btnConfirm view, since other dialogs may be the
        // latest.
        waitFor("the fail dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnConfirm) != null }
        assertTrue(dialog().text().contains("این سفارش دیگر در دسترس نیست"))
        assertFalse(main.binding.newOrderLayout.root.isShown)
        // The main view falls back to its status mode and the order stays with the other driver.
        assertTrue(main.binding.mainViewLayout.statusMode.isShown)
        assertEquals(other, order(id).getAsJsonObject("server").get("driver_id").asInt)
    }

    @Test
    fun severalOffersPageBetweenTheirCardsAndTheMapMarksTheSelectedOne() {
        val main = logIn()
        // Neither order is pushed; the refresher tap below makes the app fetch both offers. The
        // second order's points start at 35.80 instead of 35.70, so the two orders sit at
        // different latitudes.
        val first = order()
        val second = order(lat = 35.80)
        main.binding.mainViewLayout.layoutTop.crdRefresher.tap()
        val pager = main.binding.newOrderLayout.newOrderViewPager
        waitFor("both cards") { pager.adapter?.count == 2 && main.binding.newOrderLayout.root.isShown }
        frames()
        var map: MapboxMap? = null
        // The async callback runs during the next frames call, which sets map before it is used.
        main.binding.mapViewLayout.mapView.getMapAsync { map = it }
        frames()
        val costs = listOf(first, second).associateWith { order(it).getAsJsonObject("invoice").get("cost").asInt }
        // Card 0's right side shows the other offer's id and price; that id is read back to look
        // up its cost.
        val right = card(main, 0).sideOrderLayout
        val other = right.tvRightId.text.toString().toInt()
        assertTrue(right.priceRightLayout.isShown)
        assertEquals(money(costs[other]!!) + " تومان", right.tvPriceRight.text.toString())

        // Tapping the side price pages to card 1, whose left side then points back to the first
        // card.
        right.priceRightLayout.tap()
        frames()
        assertEquals(1, pager.currentItem)
        assertTrue(card(main, 1).sideOrderLayout.priceLeftLayout.isShown)
        // The map's symbols must carry the selected order's point latitudes in point order; for
        // the order at 35.80 these are 35.80 and 35.82.
        val lats = order(other).getAsJsonArray("points").map { it.asJsonObject.getAsJsonObject("address").get("lat").asDouble }
        assertEquals(lats, map!!.symbols.map { it.latLng.latitude })
    }

    @Test
    fun startingTheMissionSendsTheDriversPhotoWhenTheConfigAsks() {
        // start_c makes the app send a driver photo when the mission starts; the backend records
        // it as server.driver_photo.
        control("PATCH", "_stub/config", """{"start_c":true}""")
        val main = logIn()
        val id = started(main)
        assertTrue(main.binding.mainViewLayout.slideFinish.isShown)
        assertFalse(main.binding.mainViewLayout.slideStart.isShown)
        waitFor("the driver's photo") { order(id).getAsJsonObject("server").has("driver_photo") }
    }

    @Test
    fun cancelBeforeStartAndTheCustomersCancelPushed() {
        val main = logIn()
        val id = accepted(main)
        openSheet(main)
        main.binding.mainViewLayout.orderOptions.crdCancel.tap()
        // Cancelling asks for confirmation through the dialog's btnConfirm.
        dialog().click(R.id.btnConfirm)
        waitFor("the cancel") { status(id) == "cancelled_by_driver" && main.binding.mainViewLayout.statusMode.isShown }
        assertFalse(main.binding.mainViewLayout.lnrInProgressOrder.root.isShown)

        // the next order has its call button again
        val other = accepted(main)
        // Only the first point of a default order has a mobile and the customer has none, so the
        // call dialog lists exactly one number.
        openSheet(main)
        main.binding.mainViewLayout.crdCall.tap()
        assertEquals(1, rows(dialog().findViewById(R.id.rvCallNumbers)).size)
        // The backend cancels on the customer's behalf, then both resulting pushes reach the app
        // in this order.
        backend.state().cancelOrder(other, "customer")
        push("order_cancelled")
        push("order_update")
        // The cancel push starts DialogActivity; it is built from that very intent so that it
        // shows the cancel alert.
        val alert = Robolectric.buildActivity(DialogActivity::class.java, started(DialogActivity::class.java)).setup().get()
        assertTrue(texts(alert.window.decorView).containsAll(listOf("لغو سفارش", "این سفارش لغو شد")))
        waitFor("the idle screen") { main.binding.mainViewLayout.statusMode.isShown && !main.binding.mainViewLayout.slideStart.isShown }
        // Once the order is gone, the call button is hidden again.
        assertFalse(main.binding.mainViewLayout.crdCall.isShown)
    }

    @Test
    fun theSelfTestEndsInASampleOrderThatNeverReachesTheBackend() {
        val main = logIn()
        clickDrawer(main, "SettingActivity")
        // The settings screen is built from the intent the drawer started.
        val settings = Robolectric.buildActivity(SettingActivity::class.java, started(SettingActivity::class.java)).setup().get()
        settings.findViewById<View>(R.id.btnCancelAppProblems).tap()
        // The latest dialog has to be the app check; the cast fails otherwise.
        val check = dialog() as AppTestDialog
        // each step of the check runs 2 s after the one before it; the sample order follows 2 s after the last
        waitFor("the sample order's card") { frames(500); main.binding.newOrderLayout.root.isShown }
        frames()
        // The check dialog is dismissed by the time the card shows, but its views still hold each
        // step's result text.
        assertFalse(check.isShowing)
        assertTrue(texts(check.window!!.decorView).containsAll(listOf("اینترنت شما وصل است", "موقعیت یاب شما فعال است", "سرویس شما فعال است")))
        assertTrue(texts(card(main).root).toString(), texts(card(main).root).contains("این یک سفارش تست است"))
        card(main).confirmButton.crdConfirmOrder.longPress()
        frames()
        // Accepting the sample card shows a success dialog and hides the offer layout.
        assertTrue(dialog().text().contains("سفارش را با موفقیت تایید کردید"))
        assertFalse(main.binding.newOrderLayout.root.isShown)
    }
}
