/*
 * Tests the jobs of an order in progress, each starting from an order that OrderScreenTest's
 * started() has already accepted and started. Helpers stand in for input that taps alone cannot
 * give: a touch stroke dispatched on the signature pad, a camera dialog's take and upload buttons,
 * scrolling to a point's row, and the system closing an activity. Each test acts through dialogs
 * and the in-progress sheet, then waits until the backend's order record (points, invoice, server,
 * rate) and the screen agree. Child screens (point details, rating) are built from the intents
 * main started, and their results are fed back to main with receiveResult.
 */
package ir.tortarex.chabokdriver

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.github.gcacace.signaturepad.views.SignaturePad
import com.mapbox.mapboxsdk.location.modes.CameraMode
import com.mapbox.mapboxsdk.maps.MapboxMap
import ir.tortarex.chabokdriver.databinding.ItemOrderV2Binding
import ir.tortarex.chabokdriver.repository.database.DatabaseManager
import ir.tortarex.chabokdriver.view.main.MainMapActivity
import ir.tortarex.chabokdriver.view.order.PointsDetailsActivity
import ir.tortarex.chabokdriver.view.rate.RatingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The jobs of an order in progress: its points, stop time, overload, return point, finish and rating, switching. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OrderMissionJobsTest : OrderScreenTest() {

    /**
     * Point i of the backend's order in point order; the index throws when out of range.
     */
    fun point(id: Int, i: Int) = order(id).getAsJsonArray("points")[i].asJsonObject

    /** The recipient signs the pad of the signature dialog with a stroke and the driver types the name. */
    fun sign(name: String) {
        val d = dialog()
        frames()
        val pad = d.findViewById<SignaturePad>(R.id.signature_pad)
        // Every event shares down time t, and their event times advance 20 ms apart.
        val t = SystemClock.uptimeMillis()
        // Eight events: a down at x 10, six moves at 25, 40, … 100, and an up at 110. With y = x /
        // 2 + 5, the stroke is a diagonal from (10, 10) to (110, 60).
        val strokes = listOf(MotionEvent.ACTION_DOWN to 10f) + (1..6).map { MotionEvent.ACTION_MOVE to 10f + it * 15 } + listOf(MotionEvent.ACTION_UP to 110f)
        // Events go straight to the pad view, so the dialog's window takes no part.
        strokes.forEachIndexed { i, (action, x) -> pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, action, x, x / 2 + 5, 0)) }
        d.findViewById<EditText>(R.id.et_sign).setText(name)
        d.click(R.id.btn_confirm)
    }

    /** The driver takes a photo with the dialog's camera (its take button) and uploads it. */
    fun photo(d: Dialog, take: Int, upload: Int) {
        // frames between the clicks lets the take step's posted work finish before the upload is
        // pressed.
        d.click(take)
        frames()
        d.click(upload)
    }

    /** The row of point [i] in the in-progress panel's list, scrolled to. */
    fun pointRow(main: MainMapActivity, i: Int): ItemOrderV2Binding {
        // Opens the sheet so the list is showing; scrolling and a frame are needed before position
        // i has a view holder, and the !! fails when it has none.
        openSheet(main)
        val list = main.binding.mainViewLayout.lnrInProgressOrder.recyclerViewPointsCheck
        list.scrollToPosition(i)
        frames()
        return ItemOrderV2Binding.bind(list.findViewHolderForAdapterPosition(i)!!.itemView)
    }

    /** The screen closes: the system pauses, stops and destroys it. */
    fun close(a: Activity) = InstrumentationRegistry.getInstrumentation().run {
        // Pause, stop and destroy in the order the system uses, leaving the screen's saved state
        // for a fresh launch.
        callActivityOnPause(a); callActivityOnStop(a); callActivityOnDestroy(a)
    }

    @Test
    fun pointDetailsCallInvoiceSmsSignatureAndFinish() {
        val main = logIn()
        val id = started(main)
        // Tapping a point's row starts PointsDetailsActivity, built here from that recorded
        // intent.
        pointRow(main, 0).root.tap()
        val intent = started(PointsDetailsActivity::class.java)
        val details = Robolectric.buildActivity(PointsDetailsActivity::class.java, intent).setup().get()
        // The details screen shows the first point's mobile from order().
        assertTrue(texts(details.window.decorView).contains("09121111111"))

        details.findViewById<View>(R.id.lnr_mobile_desc).tap()
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // Tapping the mobile opens the dialer with a tel: URI of that number rather than placing a
        // call.
        assertEquals("tel:09121111111", dial.dataString)

        details.findViewById<View>(R.id.crd_factor).tap()
        dialog().findViewById<EditText>(R.id.et_number_factor).setText("09123334444")
        dialog().click(R.id.tv_confirm)
        // The backend's SMS outbox must hold an invoice message to the typed number whose text
        // includes the order id.
        waitFor("the invoice SMS") { backend.state().smsOutbox().any { it.to == "09123334444" && it.kind == "invoice" && it.text.contains("$id") } }

        details.findViewById<View>(R.id.crd_sign).tap()
        sign("علی")
        // The signature counts only when the backend flags it on point 0 and the screen's label
        // changes.
        waitFor("the signature") { point(id, 0).get("signature").asBoolean && details.findViewById<TextView>(R.id.tv_sign).text == "امضا گرفته شد" }

        // the chooser's bar rests in the middle: a slide from its start to its end takes it to the accepting end
        details.findViewById<View>(R.id.chooser).tap(slide = true)
        // Point status 1 marks the point finished, and the details screen finishes itself.
        waitFor("the point finished") { point(id, 0).get("status").asInt == 1 && details.isFinishing }
        // Hands main the details screen's result, as the system would on return.
        shadowOf(main).receiveResult(intent, shadowOf(details).resultCode, shadowOf(details).resultIntent)
        assertTrue(pointRow(main, 0).ivStatus.isShown)
        // Only point 0's row shows the done mark.
        assertFalse(pointRow(main, 1).ivStatus.isShown)
    }

    @Test
    fun stopTimeRunsAcrossARestartAndItsMinutesReachTheBackend() {
        var main = logIn()
        val id = started(main)
        openSheet(main)
        main.binding.mainViewLayout.orderOptions.crdStop.tap()
        // Picks the second point, index 1, as the one being stopped at.
        rows(dialog().findViewById(R.id.rvOrderPoints))[1].tap()
        dialog().click(R.id.btn_dlg)
        assertTrue(main.binding.mainViewLayout.orderOptions.chronometerView.isShown)
        assertEquals("پایان توقف", main.binding.mainViewLayout.orderOptions.tvStop.text.toString())

        // 3 min 5 s of clock runs while the chronometer is on; closing and relaunching main must
        // keep the stop time running.
        frames(3 * 60_000 + 5_000)
        close(main)
        main = next(launch()) as MainMapActivity
        waitFor("the stop time restored") { main.binding.mainViewLayout.orderOptions.chronometerView.isShown }
        assertEquals("پایان توقف", main.binding.mainViewLayout.orderOptions.tvStop.text.toString())

        openSheet(main)
        main.binding.mainViewLayout.orderOptions.crdStop.tap()
        // A second tap ends the stop; the 185 s elapsed reach the backend as "3" minutes on point
        // 1 and in the invoice.
        waitFor("the stop time sent") { point(id, 1).get("stop_time").asString == "3" && !main.binding.mainViewLayout.orderOptions.chronometerView.isShown }
        assertEquals("ثبت توقف", main.binding.mainViewLayout.orderOptions.tvStop.text.toString())
        assertEquals(3, order(id).getAsJsonObject("invoice").get("stop_time").asInt)
    }

    @Test
    fun overloadWithAPhotoAndAnAmountFromTheConfigsOptions() {
        val main = logIn()
        val id = started(main)
        val cost = order(id).getAsJsonObject("invoice").get("cost").asInt
        openSheet(main)
        main.binding.mainViewLayout.orderOptions.crdOverload.tap()
        val d = dialog()
        // The upload card opens the camera dialog; the overload options appear only after the
        // photo is in the backend.
        d.click(R.id.crdUploadBtn)
        photo(d, R.id.lnrTakeCamera, R.id.lnrUploadCamera)
        waitFor("the photo uploaded") { order(id).getAsJsonObject("server").has("overload_photo") && d.findViewById<View>(R.id.lnrMotorOverload).isShown }
        val options = rows(d.findViewById(R.id.rvOverload))
        // Option 1 offers 20 thousand toman in Persian digits; choosing it and confirming adds
        // exactly 20000 to the invoice cost.
        assertTrue(texts(options[1]).toString(), texts(options[1]).any { it.contains("۲۰ هزار تومان") })
        options[1].tap()
        dialog().click(R.id.btn_confirm_overload)
        waitFor("the overload") { order(id).getAsJsonObject("invoice").get("overload").asString == "20000" && !d.isShowing }
        assertEquals(cost + 20000, order(id).getAsJsonObject("invoice").get("cost").asInt)
        waitFor("the overload shown") { main.binding.mainViewLayout.orderOptions.tvDumbOverload.text.contains("20000") }
    }

    @Test
    fun aPickupDriverTypesTheOverloadAtLeastTheMinimumAndOnlyOnce() {
        // A pickup driver types the amount instead of choosing an option.
        control("PATCH", "_stub/drivers/1", """{"is_pickup":true}""")
        val main = logIn()
        val id = started(main)
        openSheet(main)
        main.binding.mainViewLayout.orderOptions.crdOverload.tap()
        val d = dialog()
        d.click(R.id.crdUploadBtn)
        photo(d, R.id.lnrTakeCamera, R.id.lnrUploadCamera)
        waitFor("the amount field") { d.findViewById<View>(R.id.lnrPickupOverload).isShown }
        val amount = d.findViewById<EditText>(R.id.etPickupOverload)
        amount.setText("900")
        d.click(R.id.btnPickupSubmit)
        // 900 is below the minimum, so the app shows the invalid-price toast and sends nothing.
        assertEquals(app.getString(R.string.overload_invalid_price), toast())
        amount.setText("15000")
        d.click(R.id.btnPickupSubmit)
        // 15000 passes, and a confirm dialog follows before it is sent.
        dialog().click(R.id.btn_confirm_overload)
        waitFor("the overload") { order(id).getAsJsonObject("invoice").get("overload").asString == "15000" }
        waitFor("the order reloaded") { main.binding.mainViewLayout.orderOptions.tvDumbOverload.text.contains("15000") }

        openSheet(main)
        main.binding.mainViewLayout.orderOptions.crdOverload.tap()
        // A second overload on the same order is refused with the block message.
        assertTrue(dialog().text().contains(app.getString(R.string.block_overload)))
    }

    @Test
    fun choosingAReturnPointChangesTheBackendsOrder() {
        val main = logIn()
        // With three points there are two return choices; choosing the first flags point 0 as the
        // return point and raises the cost.
        val id = started(main, points = 3)
        val cost = order(id).getAsJsonObject("invoice").get("cost").asInt
        openSheet(main)
        main.binding.mainViewLayout.orderOptions.crdReturn.tap()
        val d = dialog()
        val choices = rows(d.findViewById(R.id.recyclerView_return))
        assertEquals(2, choices.size)
        choices[0].tap()
        d.click(R.id.btn_confirm_return)
        dialog().click(R.id.btn_confirm_overload)
        waitFor("the return point") { point(id, 0).get("is_return_point").asBoolean && !d.isShowing }
        assertTrue(order(id).getAsJsonObject("invoice").get("cost").asInt > cost)
        waitFor("the return shown") { main.binding.mainViewLayout.orderOptions.tvDumbReturnTo.text == "بازگشت دارد" }
    }

    @Test
    fun finishWarnsOfTheStopTimeTakesTheReceiptAndSignatureThenRatesTheCustomer() {
        val main = logIn()
        val id = started(main, ""","is_need_receipt":true""")
        // Credit before finishing, compared once the order is completed.
        val credit = backend.state().driverState(1).get("credit").asLong
        openSheet(main)
        // Starts stop time at point 0 so the finish slide warns about it.
        main.binding.mainViewLayout.orderOptions.crdStop.tap()
        rows(dialog().findViewById(R.id.rvOrderPoints))[0].tap()
        dialog().click(R.id.btn_dlg)

        main.binding.mainViewLayout.slideFinish.tap(slide = true)
        // Discards the running stop time, which hides the chronometer and leads on to the receipt
        // dialog.
        dialog().click(R.id.btnDeleteStopTime)
        assertFalse(main.binding.mainViewLayout.orderOptions.chronometerView.isShown)
        val receipt = dialog()
        frames()
        // The receipt dialog uses one button both to take the photo and to upload it.
        photo(receipt, R.id.crdUploadBtn, R.id.crdUploadBtn)
        waitFor("the receipt") { order(id).get("receipt").asString.isNotEmpty() && !receipt.isShowing }
        // The receipt alone does not finish the order.
        assertEquals("started", status(id))
        // The local copy drops the receipt requirement once the app reloads the order.
        waitFor("the order reloaded") { DatabaseManager.getInstance(app).getOrderById(id)!!.is_need_receipt == false }
        // Another 21 s passes the slide guard before the second finish.
        frames(21_000)
        main.binding.mainViewLayout.slideFinish.tap(slide = true)
        assertTrue(dialog().text(), dialog().text().contains(app.getString(R.string.sign_message)))
        dialog().click(R.id.btn_dlg)
        sign("مریم")
        waitFor("the order completed") { status(id) == "completed" }
        // The finish signature lands on point 1, the last of the two points.
        assertEquals(true, point(id, 1).get("signature").asBoolean)
        // Completing the order takes credit from the driver.
        assertTrue(backend.state().driverState(1).get("credit").asLong < credit)

        val intent = started(RatingActivity::class.java)
        val rating = Robolectric.buildActivity(RatingActivity::class.java, intent).setup().get()
        // The rating screen shows the customer's name followed by a space.
        assertTrue(texts(rating.window.decorView).contains("رضا "))
        rating.findViewById<View>(R.id.starBarItem).tap(at = 0.7f) // the fourth of five faces
        rating.findViewById<EditText>(R.id.txt_desc_payget).setText("مشتری خوش برخورد")
        rating.findViewById<View>(R.id.btn_send).tap()
        waitFor("the rating") { rating.isFinishing && order(id).getAsJsonObject("rate")?.get("customer_feedback")?.asString == "مشتری خوش برخورد" }
        assertEquals(4, order(id).getAsJsonObject("rate").get("customer_rate").asInt)
        // Returning the rating result leaves main in status mode without the finish slide.
        shadowOf(main).receiveResult(intent, shadowOf(rating).resultCode, shadowOf(rating).resultIntent)
        assertTrue(main.binding.mainViewLayout.statusMode.isShown)
        assertFalse(main.binding.mainViewLayout.slideFinish.isShown)
    }

    @Test
    fun switchHeldOrdersReadPointNotesRouteShowCallAndMoveTheCamera() {
        // multi_order lets the driver hold two orders once the drawer's second-order switch is on.
        control("PATCH", "_stub/drivers/1", """{"multi_order":true}""")
        val main = logIn()
        waitFor("the multi-order switch") { main.binding.navigation.scSecondOrder.isEnabled }
        openDrawer(main)
        main.binding.navigation.scSecondOrder.tap()
        main.onBackPressed()
        frames(main)
        val first = accepted(main)
        // The second order has its own customer mobile and three points.
        val second = accepted(main, ""","customer":{"name":"سارا","mobile":"09125556666"}""", 3)
        var map: MapboxMap? = null
        main.binding.mapViewLayout.mapView.getMapAsync { map = it }

        // Both held orders are kept in the local database.
        waitFor("both orders held") { DatabaseManager.getInstance(app).getOrders().size == 2 }
        openSheet(main)
        main.binding.mainViewLayout.orderOptions.crdOrders.tap()
        val rows = rows(dialog().findViewById(R.id.rvOrdersList))
        assertEquals(2, rows.size)
        // Picks the list row that shows the first order's id; the sheet then switches to that
        // order's customer.
        rows.first { texts(it).any { t -> t.contains("$first") } }.tap()
        frames(600)
        assertEquals("رضا", main.binding.mainViewLayout.orderSheetTitle.text.toString())

        openSheet(main)
        main.binding.mainViewLayout.lnrInProgressOrder.lnrOrderDetails.tap()
        // The order details dialog shows the description given to point index 1.
        assertTrue(dialog().text().contains("زنگ دوم"))

        openSheet(main)
        main.binding.mainViewLayout.orderOptions.crdRoute.tap()
        // Route row 1 opens a chooser around a geo intent for point 1's coordinates, as "lat,lng"
        // in both the path and q.
        rows(dialog().findViewById(R.id.rvRoutes))[1].tap()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val p2 = point(first, 1).getAsJsonObject("address")
        val geo = "${p2.get("lat").asDouble},${p2.get("lng").asDouble}"
        assertEquals("geo:$geo?q=$geo", (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.dataString)

        openSheet(main)
        main.binding.mainViewLayout.crdCall.tap()
        rows(dialog().findViewById(R.id.rvCallNumbers))[0].tap()
        // The first call row dials the first point's mobile.
        assertEquals("tel:09121111111", shadowOf(app).nextStartedActivity.dataString)
        // showing a point on the map puts the sheet away
        pointRow(main, 1).lnrShowOnMap.tap()
        frames(main)
        // The camera centers on point 1's latitude.
        assertEquals(p2.get("lat").asDouble, map!!.cameraPosition.target.latitude, 1e-6)

        // The follow button sets compass tracking, and the simple-location button turns tracking
        // off.
        main.binding.mainViewLayout.orderFabs.lnrFollowLocation.tap()
        assertEquals(CameraMode.TRACKING_COMPASS, map!!.locationComponent.cameraMode)
        main.binding.mainViewLayout.orderFabs.lnrSimpleLocation.tap()
        assertEquals(CameraMode.NONE, map!!.locationComponent.cameraMode)
        // Switching between the held orders leaves both accepted at the backend.
        assertEquals(listOf(first, second).sorted(), listOf(first, second).filter { status(it) == "accepted" }.sorted())
    }
}
