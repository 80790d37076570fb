/*
 * Robolectric tests that drive the app's side screens (order history, transactions, inbox, race
 * ranking and referral marketing) against the backend at backend.baseUrl(). Each test calls
 * signIn, seeds or reads backend data through backend.state() and the control endpoints, opens a
 * screen from the drawer with open, then waits until the screen's views match what the backend
 * holds. finishedOrder moves the backend clock so orders look finished on earlier days. pickDay,
 * rows, onScreen and page do the user's taps and the window and layout work Robolectric leaves
 * undone. signIn must run before open, because open reads main.
 */
package ir.tortarex.chabokdriver

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListPopupWindow
import android.widget.MultiAutoCompleteTextView
import android.widget.NumberPicker
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import ir.tortarex.chabokdriver.helpers.Kotlin.PrefHelper
import ir.tortarex.chabokdriver.service.FcmService
import ir.tortarex.chabokdriver.view.history.OrdersHistoryActivity
import ir.tortarex.chabokdriver.view.main.MainMapActivity
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowViewRootImpl
import saman.zamani.persiandate.JalaliConverter
import java.text.NumberFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale

/** Jobs of the side screens: order history, transactions, inbox, race, referral marketing. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ScreensBTest : MainScreenTest() {

    /**
     * Set only by signIn. Calling open before signIn throws, since reading an unset lateinit
     * property is an error.
     */
    private lateinit var main: MainMapActivity

    /** Logs the seeded driver in; the main screen loads from the backend. */
    private fun signIn() {
        main = logIn()
    }

    /** Opens the drawer item the backend lists with [action] and runs the screen it starts. */
    private fun open(action: String): Activity {
        // Started intents are queued on the shadow of main. Each retry takes intents off the queue
        // until one names the wanted class, so intents that don't match are used up, and any
        // queued after the match stay.
        clickDrawer(main, action)
        var intent: Intent? = null
        waitFor("the screen of $action") {
            // generateSequence ends at the first null, which is when the queue is empty. The
            // suffix check needs the leading dot, so "MessageActivity" does not match a longer
            // class name that merely ends in it.
            intent = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.shortClassName?.endsWith(".$action") == true }
            intent != null
        }
        // setup() takes the new activity through create, start and resume with the same intent the
        // app built, so its extras reach the screen.
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /**
     * A client separate from the app's own, for calls a test makes as a driver outside the UI.
     */
    private val http = OkHttpClient()

    /** A driver's own call to the backend, by default with the token the app stored. */
    private fun call(method: String, path: String, body: String? = null, token: String? = PrefHelper(app).token): JsonObject {
        // OkHttp refuses a null body for POST and PATCH, so callers of those pass "{}" when there
        // is nothing to send.
        val req = Request.Builder().url(backend.baseUrl() + path).header("Authorization", "Bearer $token")
            .method(method, body?.let { RequestBody.create(MediaType.parse("application/json"), it) }).build()
        // use closes the response. A reply that is not a JSON object makes asJsonObject throw,
        // which fails the test.
        return http.newCall(req).execute().use { JsonParser.parseString(it.body()!!.string()).asJsonObject }
    }

    /** Another driver, signed up and logged in on the backend; its token. */
    private fun otherDriver(mobile: String, first: String, last: String): Pair<Int, String> {
        // The driver is created with credit 200000, is asked for a login code, and is verified
        // with the code the backend recorded for its mobile. This is the same path the app's login
        // takes.
        val id = call("POST", "_stub/drivers", """{"mobile":"$mobile","first_name":"$first","last_name":"$last","credit":200000}""")
            .get("id").asInt
        call("POST", "api/v2/users/login", """{"username":"$mobile"}""")
        val code = backend.state().lastCode(mobile)
        return id to call("POST", "api/v2/users/$id/verify", """{"code":"$code"}""").getAsJsonObject("data").get("token").asString
    }

    /** An order the backend offers to a driver; its id. */
    private fun newOrder(driverId: Int): Int = backend.state().createOrder(JsonParser.parseString(
        """{"driver_id":$driverId,"points":[{"lat":35.70,"lng":51.40,"address":"میدان آزادی"},
           {"lat":35.72,"lng":51.42,"address":"خیابان ولیعصر"}]}""").asJsonObject).get("id").asInt

    /** An order offered to a driver and finished by it on the backend at [at] (epoch millis); its id. */
    private fun finishedOrder(at: Long = System.currentTimeMillis(), driver: Pair<Int, String?> = 1 to PrefHelper(app).token): Int {
        // Whole seconds between the wanted time and now, negative for the past. For dayAt(2, 0,
        // 30) this is about minus two days in seconds, less the hours already passed today.
        // Integer division drops the leftover milliseconds.
        val shift = (at - System.currentTimeMillis()) / 1000
        // The backend's clock is shifted so that accept, start and complete are stamped at the
        // wanted time.
        backend.state().advance(shift)
        val id = newOrder(driver.first)
        for (step in listOf("accept", "start", "complete")) {
            // Each step is checked, so an order that fails to finish stops the test here and not
            // at a later count.
            assertTrue(call("POST", "api/v3/orders/$id/$step", "{}", driver.second).get("success").asBoolean)
        }
        // Undoes the shift so later calls and orders run at the real time again.
        backend.state().advance(-shift)
        return id
    }

    /**
     * The backend's own record of an order; the tests read completed_ms, earning and commission
     * from it.
     */
    private fun server(order: Int): JsonObject = backend.state().orderState(order).getAsJsonObject("server")

    /** Epoch millis of [daysBack] days ago at [hour]:[minute]. */
    private fun dayAt(daysBack: Int, hour: Int, minute: Int): Long = Calendar.getInstance().apply {
        // The days are subtracted before the time is set, in the device's default time zone.
        // dayAt(0, 0, 0) is today's midnight.
        add(Calendar.DAY_OF_MONTH, -daysBack)
        set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /**
     * Today's midnight moved to day 1. On the first or second of a month, an order two days back
     * falls before this, which is why the month sums below filter by completed_ms.
     */
    private fun firstOfMonth(): Long = Calendar.getInstance().apply { timeInMillis = dayAt(0, 0, 0); set(Calendar.DAY_OF_MONTH, 1) }.timeInMillis

    /** Picks the Jalali day of [daysBack] days ago in the date picker the [button] opens. */
    private fun pickDay(button: View, daysBack: Int) {
        // The picker opens as the latest dialog, after idle() lets the tap's work run.
        button.tap()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Jalali year, month and day are taken from the epoch day of today minus daysBack, so
        // month and year changes are counted correctly.
        val (y, m, d) = JalaliConverter.fromEpochDay(JalaliConverter.epochDayOf(Calendar.getInstance()) - daysBack).toList()
        val pickers = allViews(dialog.window!!.decorView).filterIsInstance<NumberPicker>() // day, month, year
        pickers[2].value = y; pickers[1].value = m; pickers[0].value = d
        // The positive button is what applies the picked day to the screen's filter.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).tap()
        idle()
    }

    /**
     * Does the window manager's part for [activity]: its window is shown (Robolectric leaves the app's window hidden,
     * ViewRootImpl.mAppVisible false) and has the focus, so an auto-complete field opens its drop-down.
     */
    private fun onScreen(activity: Activity): Activity {
        // The decor view's parent is the window's ViewRootImpl. Its hidden public
        // dispatchAppVisibility is reached by reflection.
        val root = activity.window.decorView.parent
        root.javaClass.getMethod("dispatchAppVisibility", Boolean::class.java).invoke(root, true)
        Shadow.extract<ShadowViewRootImpl>(root).callWindowFocusChanged(true)
        // Lets the visibility and focus changes take effect before the caller types.
        frames()
        return activity
    }

    /** Lets the clock run for a few frames, so views are laid out and animations end. */
    private fun frames(ms: Long = 400) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The text of the app's last toast. */
    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_message)?.text?.toString()

    /**
     * Depth first, each view before its children, so the dialog's decor view comes first.
     */
    private fun allViews(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()

    /**
     * The result holds only the rows laid out inside the list's height, in layout order, and not
     * every adapter item. Index 0 is the top row.
     */
    private fun rows(list: RecyclerView): List<View> {
        frames()
        // a list filled on a page off to the side is laid out when it comes on screen: here, at its size on screen
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
        list.layout(list.left, list.top, list.right, list.bottom)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun orderHistoryFiltersByJalaliDaysAndSendsTheInvoiceBySms() {
        // Orders below belong to the driver with id 1, which finishedOrder and newOrder use by
        // default as the signed-in driver.
        signIn()
        // Half past midnight and half past eleven on the same day. These test that the range
        // starts and ends on whole-day bounds.
        val early = finishedOrder(dayAt(2, 0, 30))
        val late = finishedOrder(dayAt(2, 23, 30))
        val today = finishedOrder()
        // Accepted and then cancelled by the customer, so it never finishes and must not be in the
        // history. That is why the count is 3 and not 4.
        val cancelled = newOrder(1)
        call("POST", "api/v3/orders/$cancelled/accept", "{}")
        backend.state().cancelOrder(cancelled, "customer")
        val screen = open("OrdersHistoryActivity") as OrdersHistoryActivity
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view_order_history)
        val empty = screen.findViewById<View>(R.id.lnrEmpty)
        waitFor("the finished orders") { list.adapter!!.itemCount == 3 }
        // Newest first: today's order, then the two from two days ago, later one first.
        assertEquals(listOf("$today", "$late", "$early"), rows(list).map { text(it, R.id.lbl_Code) })
        val cost = backend.state().orderState(today).getAsJsonObject("invoice").get("cost").asLong
        assertEquals(money(cost), text(rows(list)[0], R.id.item_cost))

        // from and to the same day two days ago: both ends are whole days
        pickDay(screen.findViewById(R.id.StartDateBtn), 2)
        pickDay(screen.findViewById(R.id.EndDateBtn), 2)
        // Only the two orders from two days ago fall in that single day.
        waitFor("the filtered list") { list.adapter!!.itemCount == 2 }
        // a range that ends before it starts shows the empty message
        pickDay(screen.findViewById(R.id.StartDateBtn), 0)
        waitFor("the empty message") { empty.visibility == View.VISIBLE }
        assertEquals(View.GONE, list.visibility)

        // today only: the order of today
        pickDay(screen.findViewById(R.id.EndDateBtn), 0)
        // The list must show again after the empty message, so both its visibility and its count
        // are checked.
        waitFor("today's order") { list.visibility == View.VISIBLE && list.adapter!!.itemCount == 1 }
        val row = rows(list).single()
        assertEquals("$today", row.findViewById<TextView>(R.id.lbl_Code).text.toString())
        val (y, m, d) = JalaliConverter.today().toList()
        // MONTH_NAMES is indexed from 0 while m counts from 1. For d = 5 the label ends with "05",
        // two spaces, the month name, two spaces and the year.
        assertTrue(text(row, R.id.lbl_Date).endsWith("%02d  %s  %d".format(Locale.US, d, JalaliConverter.MONTH_NAMES[m - 1], y)))

        // the invoice sheet: a short number is refused, a mobile gets the SMS
        row.findViewById<View>(R.id.crd_factor).tap()
        idle()
        // The invoice sheet is found by its fragment tag. requireView throws if the fragment has
        // no view.
        val sheet = screen.supportFragmentManager.findFragmentByTag("FactorBottomSheet")!!.requireView()
        sheet.findViewById<EditText>(R.id.et_number_factor).setText("0912")
        sheet.findViewById<View>(R.id.tv_confirm).tap()
        // Four digits are refused on the device, before any request. The toast is checked at once,
        // with no wait.
        assertEquals(screen.getString(R.string.wrong_number), toast())
        sheet.findViewById<EditText>(R.id.et_number_factor).setText("09121112233")
        sheet.findViewById<View>(R.id.tv_confirm).tap()
        // The success toast comes only after the backend's answer, so the test waits for it.
        waitFor("the invoice SMS") { toast() == screen.getString(R.string.factor_done) }
        // single fails if the backend sent no invoice SMS or more than one.
        val sms = backend.state().smsOutbox().single { it.kind == "invoice" }
        assertEquals("09121112233", sms.to)
        assertTrue(sms.text.contains("فاکتور سفارش $today"))
    }

    @Test
    fun transactionsShowTheLedgerAndItsIncomeFilteredByJalaliDays() {
        signIn()
        val old = finishedOrder(dayAt(2, 0, 30))
        val today = finishedOrder()
        val screen = open("TransactionsActivity")
        val list = screen.findViewById<RecyclerView>(R.id.recyclerViewTransactions)
        // Both finished orders appear in the ledger, whatever the date filter is.
        waitFor("the ledger") { list.adapter!!.itemCount == 2 }
        // Month income is the earnings of orders completed on or after the first of the month.
        // With both orders in the month it is twice one order's earning.
        val month = listOf(old, today).filter { server(it).get("completed_ms").asLong >= firstOfMonth() }.sumOf { server(it).get("earning").asLong }
        // Day income is only today's order. The label has a trailing space after the currency
        // word.
        assertEquals("${money(server(today).get("earning").asLong)} تومان ", screen.findViewById<TextView>(R.id.tv_dayIncome).text.toString())
        assertEquals("${money(month)} تومان ", screen.findViewById<TextView>(R.id.tv_monthIncome).text.toString())
        // each row as the ledger has it: the order, what the credit moved (the commission of a cash order), the breakdown
        val first = rows(list).first()
        val commission = server(today).get("commission").asLong
        assertEquals("$today", first.findViewById<TextView>(R.id.lbl_Code).text.toString())
        // For a cash order the credit falls by the commission, so the row's amount is the
        // commission as a negative number.
        assertEquals(money(-commission), first.findViewById<TextView>(R.id.item_cost).text.toString())
        assertTrue(texts(first).containsAll(listOf("کرایه", money(backend.state().orderState(today).getAsJsonObject("invoice").get("total").asLong),
            "کمیسیون", money(-commission))))

        pickDay(screen.findViewById(R.id.StartDateBtn), 2)
        pickDay(screen.findViewById(R.id.EndDateBtn), 2)
        // Only the order from two days ago is left.
        waitFor("the filtered ledger") { list.adapter!!.itemCount == 1 }
        assertEquals("$old", rows(list).single().findViewById<TextView>(R.id.lbl_Code).text.toString())
        // Start yesterday while the end stays two days back, so the range is empty.
        pickDay(screen.findViewById(R.id.StartDateBtn), 1)
        waitFor("the empty message") { screen.findViewById<View>(R.id.lnrEmpty).visibility == View.VISIBLE }
        assertEquals(View.GONE, list.visibility)
    }

    @Test
    fun inboxListsMessagesExpandsThemAndOpensTheirLinkInTheAppsWebView() {
        signIn()
        // a high-priority message pushed to the main screen shows its dialog, and the backend hears it was read
        val urgent = backend.state().postMessage(1, "اطلاعیه مهم", "سامانه امشب به روز می شود", "high", "", 1)
        val push = backend.state().pushOutbox().last { it.get("type").asString == "message" }
        // The push's fcm_data is copied into the Bundle as string extras, the form RemoteMessage
        // reads.
        val data = Bundle().apply { push.getAsJsonObject("fcm_data").entrySet().forEach { (k, v) -> putString(k, v.asString) } }
        // Hands the push to the app's messaging service directly, as if it had arrived while the
        // main screen is open.
        Robolectric.setupService(FcmService::class.java).onMessageReceived(RemoteMessage(data))
        waitFor("the message dialog") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_title_dlg)?.text == "اطلاعیه مهم" }
        // The message leaves the is_new=1 list once the app reports it as seen, which shows the
        // dialog sent that report.
        waitFor("the report") {
            call("GET", "api/v3/users/1/messages?is_new=1").getAsJsonArray("data").none { it.asJsonObject["message"].asJsonObject["id"].asInt == urgent }
        }
        val dialog = ShadowDialog.getLatestDialog()
        // A long press on the dialog's button is what closes it here.
        dialog.findViewById<View>(R.id.btn_dlg).longPress()
        assertFalse(dialog.isShowing)

        val url = backend.baseUrl() + "web/news"
        // The body has HTML tags. The row below shows only its text, so the tags are rendered and
        // not printed.
        backend.state().postMessage(1, "خبر اول", "<b>متن</b> اول", "normal", "", 1)
        backend.state().postMessage(1, "خبر دوم", "متن دوم", "normal", url, 1)
        // Sent to driver 2, so it must not reach driver 1's inbox. The three rows are the urgent
        // message and the two news items.
        backend.state().postMessage(2, "پیام دیگری", "برای راننده دیگر", "normal", "", 1)
        val screen = open("MessageActivity")
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view_msg)
        waitFor("the messages") { list.adapter!!.itemCount == 3 }
        // Newest first: the second news item is the top row and the first news item is the next.
        // Later rows are not used.
        val (second, first) = rows(list)
        assertEquals("خبر دوم", second.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("متن اول", first.findViewById<TextView>(R.id.tv_message).text.toString())
        // A message without a link hides its web button.
        assertEquals(View.GONE, first.findViewById<View>(R.id.tvWebView).visibility)

        val toggle = first.findViewById<TextView>(R.id.tv_toggle)
        first.findViewById<View>(R.id.toggleButton).tap()
        // frames lets the expand and collapse animation finish before the visibility is read.
        frames()
        assertEquals("بستن", toggle.text.toString())
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.tv_message).visibility)
        first.findViewById<View>(R.id.toggleButton).tap()
        frames()
        assertEquals("نمایش بیشتر", toggle.text.toString())
        assertEquals(View.GONE, first.findViewById<View>(R.id.tv_message).visibility)

        second.findViewById<View>(R.id.tvWebView).tap()
        idle()
        // The link opens inside a dialog in the app. Exactly one WebView must be in it.
        val web = allViews(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<WebView>().single()
        assertEquals(url, shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun raceShowsTopDriversOfEachRangeWithTheDriversOwnRankMarked() {
        signIn()
        val other = otherDriver("09120000003", "مریم", "کاظمی")
        // The other driver's two orders finish now, so they count for today, this week and this
        // month, and not for yesterday.
        repeat(2) { finishedOrder(driver = other) }
        // Mine: one today, two yesterday and one ten days back. The last counts for the month only
        // when ten days back is still this month.
        val mine = listOf(finishedOrder(), finishedOrder(dayAt(1, 12, 0)), finishedOrder(dayAt(1, 13, 0)), finishedOrder(dayAt(10, 12, 0)))
        val earning = server(mine[0]).get("earning").asLong // every order here has the same fare
        val screen = open("RacingActivity")
        val spinner = screen.findViewById<Spinner>(R.id.time_range_spinner)
        // the ranges in the spinner's order: today, yesterday, this week, this month
        val ranges = listOf(dayAt(0, 0, 0) to Long.MAX_VALUE, dayAt(1, 0, 0) to dayAt(0, 0, 0), dayAt(6, 0, 0) to Long.MAX_VALUE,
            firstOfMonth() to Long.MAX_VALUE)
        for ((i, range) in ranges.withIndex()) {
            // Example: for yesterday, two of my orders fall in range, so my income is twice the
            // earning, and the other driver has 0.
            val myIncome = mine.count { server(it).get("completed_ms").asLong in range.first until range.second } * earning
            val otherIncome = if (i == 1) 0 else 2 * earning
            val expected = if (myIncome > otherIncome) listOf("1.  علی رضایی", "2.  مریم کاظمی") else listOf("1.  مریم کاظمی", "2.  علی رضایی")
            spinner.setSelection(i)
            var card: View? = null
            waitFor("the drivers of range $i") {
                // Frames run inside the poll so the cards can animate into their lanes between
                // checks.
                frames(50)
                val cards = listOf(R.id.lane1, R.id.lane2, R.id.lane3).flatMap { allViews(screen.findViewById(it)) }.filter { it.tag == "driver" }
                card = cards.firstOrNull { text(it, R.id.nameLabel).contains("علی رضایی") }
                // The name check finds my card first; its income label must show my income with
                // the short currency suffix.
                cards.map { text(it, R.id.nameLabel) }.sorted() == expected && text(card!!, R.id.incomeLabel) == money(myIncome) + " ت"
            }
            // the driver's own card is marked
            assertEquals(Color.BLACK, card!!.findViewById<TextView>(R.id.incomeLabel).currentTextColor)
        }
    }

    /** The page [i] of the marketing screen's pager, once its fragment has a view. */
    private fun page(screen: Activity, i: Int): View {
        // ViewPager2's adapter tags each page's fragment "f" plus its item id, which is the
        // position by default, so page i is found as "f$i" once created.
        screen.findViewById<ViewPager2>(R.id.pager).currentItem = i
        var page: View? = null
        waitFor("page $i") { page = (screen as FragmentActivity).supportFragmentManager.findFragmentByTag("f$i")?.view; page != null }
        return page!!
    }

    /** An amount as the device's locale writes it. */
    private fun money(amount: Long) = NumberFormat.getNumberInstance(Locale.getDefault()).format(amount)

    /**
     * Throws if the view has no TextView with that id.
     */
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    @Test
    fun referralPlansBannerAndReferringADriverAndACustomer() {
        // The banner points to a file on the same backend.
        val banner = backend.baseUrl() + "files/banner1.png"
        // The config is changed before signIn so the app loads the banner setting when it starts.
        call("PATCH", "_stub/config", """{"ad_videos":[{"mime":"image/png","url":"$banner"}]}""")
        signIn()
        val screen = open("MarketingActivity")
        val plans = page(screen, 0)
        val info = plans.findViewById<RecyclerView>(R.id.recyclerViewInfo)
        waitFor("the plans") { info.adapter!!.itemCount == 3 }
        // The top plan row shows the first plan's text.
        assertEquals("با معرفی هر راننده پس از ۱۰ سفارش هدیه بگیرید", text(rows(info)[0], R.id.tv_message_info))
        assertEquals(View.VISIBLE, plans.findViewById<View>(R.id.adContainer).visibility)
        assertEquals(View.VISIBLE, plans.findViewById<View>(R.id.imageOverlay).visibility)

        // refer a driver: the form's checks, then the backend stores what was typed and picked
        page(screen, 1).findViewById<View>(R.id.addDriver).tap()
        val addDriver = next(screen)
        val name = addDriver.findViewById<EditText>(R.id.et_name_marketing)
        // Confirming with an empty name sets an error on the field and sends nothing.
        addDriver.findViewById<View>(R.id.lnrConfirm).tap()
        assertEquals("نام  مشتری نمی تواند خالی باشد", name.error.toString())
        name.setText("حسن مرادی")
        addDriver.findViewById<EditText>(R.id.et_number_marketing).setText("09121234567")
        val vehicles = addDriver.findViewById<RecyclerView>(R.id.RvVehecleSelectRefer)
        // The vehicle list fills from the backend, so the test waits before tapping.
        waitFor("the vehicles") { vehicles.adapter?.itemCount == 2 }
        rows(vehicles)[1].tap()
        addDriver.findViewById<View>(R.id.fullTimeCard).tap()
        addDriver.findViewById<View>(R.id.lnrConfirm).tap()
        waitFor("the referred driver") { backend.state().referralPosts("driver").isNotEmpty() }
        val driverPost = backend.state().referralPosts("driver").single()
        assertEquals("حسن مرادی", driverPost.get("name").asString)
        // The second vehicle row is stored as the list [2], and the full-time card as "full".
        assertEquals("[2]", driverPost.get("vehicle_id").toString())
        assertEquals("full", driverPost.get("worktime").asString)
        // The dialog shows the referred name in its code field.
        waitFor("the thank-you dialog") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_code)?.text == "حسن مرادی" }

        // refer a customer with load types and volumes
        page(screen, 2).findViewById<View>(R.id.addCustomer).tap()
        // The window must be shown and focused, or the load type field never opens its drop-down.
        val addCustomer = onScreen(next(screen))
        addCustomer.findViewById<EditText>(R.id.et_customer_name_marketing).setText("رستوران نمونه")
        addCustomer.findViewById<EditText>(R.id.et_number_marketing).setText("09127654321")
        // The in-town choice reveals the load type form checked on the next line.
        addCustomer.findViewById<View>(R.id.inSideCityMenu).tap()
        assertEquals(View.VISIBLE, addCustomer.findViewById<View>(R.id.loadTypeForm).visibility)
        val types = addCustomer.findViewById<MultiAutoCompleteTextView>(R.id.insideEditText)
        types.requestFocus()
        // Typing part of a word lets the field's filter run and show matching load types.
        types.append("غذ")
        waitFor("the load types") { types.isPopupShowing }
        // the driver taps the first load type the drop-down offers
        val dropDown = AutoCompleteTextView::class.java.getDeclaredField("mPopup").apply { isAccessible = true }.get(types) as ListPopupWindow
        dropDown.listView!!.getChildAt(0).tap()
        val volumes = addCustomer.findViewById<RecyclerView>(R.id.RvInsideLoadSelectRefer)
        rows(volumes)[0].tap()
        addCustomer.findViewById<View>(R.id.mediumItem).tap()
        addCustomer.findViewById<View>(R.id.lnrConfirm).tap()
        waitFor("the referred customer") { backend.state().referralPosts("customer").isNotEmpty() }
        val inTown = backend.state().referralPosts("customer").single().getAsJsonObject("order_preferences").getAsJsonObject("in_town")
        // The first load type is stored as type 2, and the first volume row with the medium size
        // as volume 1 "medium".
        assertEquals("""{"order_volumes":[{"id":1,"volume":"medium"}],"order_types":[2]}""", inTown.toString())

        // both are listed with their state when the screen is opened again
        val again = open("MarketingActivity")
        // Page 1 lists referred drivers and page 2 referred customers. The driver has not signed
        // up and the customer has no orders yet, which gives the two status texts.
        for ((i, expected) in listOf(1 to listOf("حسن مرادی", "ثبت نام نکرده"), 2 to listOf("رستوران نمونه", "بدون سفارش"))) {
            val list = page(again, i).findViewById<RecyclerView>(R.id.recyclerViewCustomers)
            waitFor("the referred list $i") { list.adapter!!.itemCount == 1 }
            val row = rows(list).single()
            assertEquals(expected, listOf(text(row, R.id.tv_driver_name_market), text(row, R.id.tv_message_refer)))
        }
    }
}
