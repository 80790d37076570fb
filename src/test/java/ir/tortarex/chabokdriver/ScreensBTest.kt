package ir.tortarex.chabokdriver

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.graphics.Color
import android.os.Looper
import android.webkit.WebView
import android.widget.EditText
import android.widget.MultiAutoCompleteTextView
import android.widget.NumberPicker
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import ir.tortarex.chabokdriver.helpers.Kotlin.PrefHelper
import ir.tortarex.chabokdriver.models.Rest.Receive.DrawerItem
import ir.tortarex.chabokdriver.view.history.OrdersHistoryActivity
import ir.tortarex.chabokdriver.view.main.MainMapActivity
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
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
import java.time.Duration
import java.util.Calendar

/** Jobs of the side screens: order history, transactions, inbox, race, referral marketing. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ScreensBTest : MainScreenTest() {

    private lateinit var main: MainMapActivity

    /** Logs the seeded driver in; the main screen loads from the backend. */
    private fun signIn() {
        main = logIn()
    }

    /** Opens the drawer item the backend lists with [action] and runs the screen it starts. */
    private fun open(action: String): Activity {
        val list = main.binding.navigation.drawerList
        waitFor("the drawer") { list.count > 0 }
        val at = (0 until list.count).first { (list.adapter.getItem(it) as DrawerItem).action == action }
        list.performItemClick(list.adapter.getView(at, null, list), at, at.toLong())
        var intent: Intent? = null
        waitFor("the screen of $action") {
            intent = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.shortClassName?.endsWith(".$action") == true }
            intent != null
        }
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<Activity>, intent).setup().get()
    }

    private val http = OkHttpClient()

    /** A driver's own call to the backend, by default with the token the app stored. */
    private fun call(method: String, path: String, body: String? = null, token: String? = PrefHelper(app).token): JsonObject {
        val req = Request.Builder().url(backend.baseUrl() + path).header("Authorization", "Bearer $token")
            .method(method, body?.let { RequestBody.create(MediaType.parse("application/json"), it) }).build()
        return http.newCall(req).execute().use { JsonParser.parseString(it.body()!!.string()).asJsonObject }
    }

    /** Another driver, signed up and logged in on the backend; its token. */
    private fun otherDriver(mobile: String, first: String, last: String): Pair<Int, String> {
        val id = call("POST", "_stub/drivers", """{"mobile":"$mobile","first_name":"$first","last_name":"$last","credit":200000}""")
            .get("id").asInt
        call("POST", "api/v2/users/login", """{"username":"$mobile"}""")
        val code = backend.state().lastCode(mobile)
        return id to call("POST", "api/v2/users/$id/verify", """{"code":"$code"}""").getAsJsonObject("data").get("token").asString
    }

    /** An order offered to a driver and finished by it on the backend at [at] (epoch millis); its id. */
    private fun finishedOrder(at: Long = System.currentTimeMillis(), driver: Pair<Int, String?> = 1 to PrefHelper(app).token): Int {
        val shift = (at - System.currentTimeMillis()) / 1000
        backend.state().advance(shift)
        val order = backend.state().createOrder(JsonParser.parseString(
            """{"driver_id":${driver.first},"points":[{"lat":35.70,"lng":51.40,"address":"میدان آزادی"},
               {"lat":35.72,"lng":51.42,"address":"خیابان ولیعصر"}]}""").asJsonObject)
        val id = order.get("id").asInt
        for (step in listOf("accept", "start", "complete")) {
            assertTrue(call("POST", "api/v3/orders/$id/$step", "{}", driver.second).get("success").asBoolean)
        }
        backend.state().advance(-shift)
        return id
    }

    /** Epoch millis of [daysBack] days ago at [hour]:[minute]. */
    private fun dayAt(daysBack: Int, hour: Int, minute: Int): Long = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, -daysBack)
        set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    private fun firstOfMonth(): Long = Calendar.getInstance().apply { timeInMillis = dayAt(0, 0, 0); set(Calendar.DAY_OF_MONTH, 1) }.timeInMillis

    /** Picks the Jalali day of [daysBack] days ago in the date picker the [button] opens. */
    private fun pickDay(button: View, daysBack: Int) {
        button.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val (y, m, d) = JalaliConverter.fromEpochDay(JalaliConverter.epochDayOf(Calendar.getInstance()) - daysBack).toList()
        val pickers = allViews(dialog.window!!.decorView).filterIsInstance<NumberPicker>() // day, month, year
        pickers[2].value = y; pickers[1].value = m; pickers[0].value = d
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * Does the window manager's part for [activity]: its window is shown (Robolectric leaves the app's window hidden,
     * ViewRootImpl.mAppVisible false) and has the focus, so an auto-complete field opens its drop-down.
     */
    private fun onScreen(activity: Activity): Activity {
        val root = activity.window.decorView.parent
        root.javaClass.getMethod("dispatchAppVisibility", Boolean::class.java).invoke(root, true)
        Shadow.extract<ShadowViewRootImpl>(root).callWindowFocusChanged(true)
        frames()
        return activity
    }

    /** Lets the clock run for a few frames, so views are laid out and animations end. */
    private fun frames(ms: Long = 400) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The text of the app's last toast. */
    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_message)?.text?.toString()

    private fun allViews(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()

    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun orderHistoryFiltersByJalaliDaysAndSendsTheInvoiceBySms() {
        signIn()
        val early = finishedOrder(dayAt(2, 0, 30))
        val late = finishedOrder(dayAt(2, 23, 30))
        val today = finishedOrder()
        val screen = open("OrdersHistoryActivity") as OrdersHistoryActivity
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view_order_history)
        val empty = screen.findViewById<View>(R.id.lnrEmpty)
        waitFor("the finished orders") { list.adapter!!.itemCount == 3 }
        assertEquals(listOf("$today", "$late", "$early"), rows(list).map { it.findViewById<TextView>(R.id.lbl_Code).text.toString() })

        // from and to the same day two days ago: both ends are whole days
        pickDay(screen.findViewById(R.id.StartDateBtn), 2)
        pickDay(screen.findViewById(R.id.EndDateBtn), 2)
        waitFor("the filtered list") { list.adapter!!.itemCount == 2 }
        // a range that ends before it starts shows the empty message
        pickDay(screen.findViewById(R.id.StartDateBtn), 0)
        waitFor("the empty message") { empty.visibility == View.VISIBLE }
        assertEquals(View.GONE, list.visibility)

        // today only: the order of today
        pickDay(screen.findViewById(R.id.EndDateBtn), 0)
        waitFor("today's order") { list.visibility == View.VISIBLE && list.adapter!!.itemCount == 1 }
        val row = rows(list).single()
        assertEquals("$today", row.findViewById<TextView>(R.id.lbl_Code).text.toString())

        // the invoice sheet: a short number is refused, a mobile gets the SMS
        row.findViewById<View>(R.id.crd_factor).performClick()
        idle()
        val sheet = screen.supportFragmentManager.findFragmentByTag("FactorBottomSheet")!!.requireView()
        sheet.findViewById<EditText>(R.id.et_number_factor).setText("0912")
        sheet.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals(screen.getString(R.string.wrong_number), toast())
        sheet.findViewById<EditText>(R.id.et_number_factor).setText("09121112233")
        sheet.findViewById<View>(R.id.tv_confirm).performClick()
        waitFor("the invoice SMS") { toast() == screen.getString(R.string.factor_done) }
        val sms = backend.state().smsOutbox().single { it.kind == "invoice" }
        assertEquals("09121112233", sms.to)
        assertTrue(sms.text.contains("فاکتور سفارش $today"))
    }

    @Test
    fun transactionsShowTheLedgerAndItsIncomeFilteredByJalaliDays() {
        signIn()
        val old = finishedOrder(dayAt(2, 12, 0))
        val today = finishedOrder()
        val screen = open("TransactionsActivity")
        val list = screen.findViewById<RecyclerView>(R.id.recyclerViewTransactions)
        waitFor("the ledger") { list.adapter!!.itemCount == 2 }
        val server = { id: Int -> backend.state().orderState(id).getAsJsonObject("server") }
        val month = listOf(old, today).filter { server(it).get("completed_ms").asLong >= firstOfMonth() }.sumOf { server(it).get("earning").asLong }
        assertEquals("%,d تومان ".format(server(today).get("earning").asLong), screen.findViewById<TextView>(R.id.tv_dayIncome).text.toString())
        assertEquals("%,d تومان ".format(month), screen.findViewById<TextView>(R.id.tv_monthIncome).text.toString())
        // each row as the ledger has it: the order, what the credit moved (the commission of a cash order), the breakdown
        val first = rows(list).first()
        val commission = server(today).get("commission").asLong
        assertEquals("$today", first.findViewById<TextView>(R.id.lbl_Code).text.toString())
        assertEquals("%,d".format(-commission), first.findViewById<TextView>(R.id.item_cost).text.toString())
        assertTrue(texts(first).containsAll(listOf("کرایه", "%,d".format(backend.state().orderState(today).getAsJsonObject("invoice").get("total").asLong),
            "کمیسیون", "%,d".format(-commission))))

        pickDay(screen.findViewById(R.id.StartDateBtn), 2)
        pickDay(screen.findViewById(R.id.EndDateBtn), 2)
        waitFor("the filtered ledger") { list.adapter!!.itemCount == 1 }
        assertEquals("$old", rows(list).single().findViewById<TextView>(R.id.lbl_Code).text.toString())
        pickDay(screen.findViewById(R.id.StartDateBtn), 1)
        waitFor("the empty message") { screen.findViewById<View>(R.id.lnrEmpty).visibility == View.VISIBLE }
        assertEquals(View.GONE, list.visibility)
    }

    @Test
    fun inboxListsMessagesExpandsThemAndOpensTheirLinkInTheAppsWebView() {
        signIn()
        val url = backend.baseUrl() + "web/news"
        backend.state().postMessage(1, "خبر اول", "<b>متن</b> اول", "normal", "", 1)
        backend.state().postMessage(1, "خبر دوم", "متن دوم", "normal", url, 1)
        backend.state().postMessage(2, "پیام دیگری", "برای راننده دیگر", "normal", "", 1)
        val screen = open("MessageActivity")
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view_msg)
        waitFor("the messages") { list.adapter!!.itemCount == 2 }
        val (second, first) = rows(list)
        assertEquals("خبر دوم", second.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("متن اول", first.findViewById<TextView>(R.id.tv_message).text.toString())
        assertEquals(View.GONE, first.findViewById<View>(R.id.tvWebView).visibility)

        val toggle = first.findViewById<TextView>(R.id.tv_toggle)
        first.findViewById<View>(R.id.toggleButton).performClick()
        frames()
        assertEquals("بستن", toggle.text.toString())
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.tv_message).visibility)
        first.findViewById<View>(R.id.toggleButton).performClick()
        frames()
        assertEquals("نمایش بیشتر", toggle.text.toString())
        assertEquals(View.GONE, first.findViewById<View>(R.id.tv_message).visibility)

        second.findViewById<View>(R.id.tvWebView).performClick()
        idle()
        val web = allViews(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<WebView>().single()
        assertEquals(url, shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun raceShowsTopDriversOfEachRangeWithTheDriversOwnRankMarked() {
        signIn()
        val other = otherDriver("09120000003", "مریم", "کاظمی")
        finishedOrder()
        repeat(2) { finishedOrder(driver = other) }
        repeat(2) { finishedOrder(dayAt(1, 12, 0)) }
        val screen = open("RacingActivity")
        val spinner = screen.findViewById<Spinner>(R.id.time_range_spinner)
        val yesterdayInMonth = dayAt(1, 12, 0) >= firstOfMonth()
        // today the other driver leads; yesterday, this week and (when yesterday is in it) this month the driver does
        for ((range, meFirst) in listOf(0 to false, 1 to true, 2 to true, 3 to yesterdayInMonth)) {
            spinner.setSelection(range)
            var cards = emptyList<View>()
            waitFor("the drivers of range $range") {
                frames(50)
                cards = listOf(R.id.lane1, R.id.lane2, R.id.lane3).flatMap { allViews(screen.findViewById(it)) }.filter { it.tag == "driver" }
                cards.size == 2 && spinner.selectedItemPosition == range
            }
            val names = cards.map { it.findViewById<TextView>(R.id.nameLabel).text.toString() }.sorted()
            val mine = cards.single { it.findViewById<TextView>(R.id.nameLabel).text.contains("علی رضایی") }
            assertEquals(if (meFirst) listOf("1.  علی رضایی", "2.  مریم کاظمی") else listOf("1.  مریم کاظمی", "2.  علی رضایی"), names)
            assertEquals(Color.BLACK, mine.findViewById<TextView>(R.id.incomeLabel).currentTextColor)
        }
    }

    /** The page [i] of the marketing screen's pager, once its fragment has a view. */
    private fun page(screen: Activity, i: Int): View {
        screen.findViewById<ViewPager2>(R.id.pager).currentItem = i
        var page: View? = null
        waitFor("page $i") { page = (screen as FragmentActivity).supportFragmentManager.findFragmentByTag("f$i")?.view; page != null }
        return page!!
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    @Test
    fun referralPlansBannerAndReferringADriverAndACustomer() {
        val banner = backend.baseUrl() + "files/banner1.png"
        call("PATCH", "_stub/config", """{"ad_videos":[{"mime":"image/png","url":"$banner"}]}""")
        signIn()
        val screen = open("MarketingActivity")
        val plans = page(screen, 0)
        val info = plans.findViewById<RecyclerView>(R.id.recyclerViewInfo)
        waitFor("the plans") { info.adapter!!.itemCount == 3 }
        assertEquals("با معرفی هر راننده پس از ۱۰ سفارش هدیه بگیرید", text(rows(info)[0], R.id.tv_message_info))
        assertEquals(View.VISIBLE, plans.findViewById<View>(R.id.adContainer).visibility)
        assertEquals(View.VISIBLE, plans.findViewById<View>(R.id.imageOverlay).visibility)

        // refer a driver: the form's checks, then the backend stores what was typed and picked
        page(screen, 1).findViewById<View>(R.id.addDriver).performClick()
        val addDriver = next(screen)
        val name = addDriver.findViewById<EditText>(R.id.et_name_marketing)
        addDriver.findViewById<View>(R.id.lnrConfirm).performClick()
        assertEquals("نام  مشتری نمی تواند خالی باشد", name.error.toString())
        name.setText("حسن مرادی")
        addDriver.findViewById<EditText>(R.id.et_number_marketing).setText("09121234567")
        val vehicles = addDriver.findViewById<RecyclerView>(R.id.RvVehecleSelectRefer)
        waitFor("the vehicles") { vehicles.adapter?.itemCount == 2 }
        rows(vehicles)[1].performClick()
        addDriver.findViewById<View>(R.id.fullTimeCard).performClick()
        addDriver.findViewById<View>(R.id.lnrConfirm).performClick()
        waitFor("the referred driver") { backend.state().referralPosts("driver").isNotEmpty() }
        val driverPost = backend.state().referralPosts("driver").single()
        assertEquals("حسن مرادی", driverPost.get("name").asString)
        assertEquals("[2]", driverPost.get("vehicle_id").toString())
        assertEquals("full", driverPost.get("worktime").asString)
        waitFor("the thank-you dialog") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_code)?.text == "حسن مرادی" }

        // refer a customer with load types and volumes
        page(screen, 2).findViewById<View>(R.id.addCustomer).performClick()
        val addCustomer = onScreen(next(screen))
        addCustomer.findViewById<EditText>(R.id.et_customer_name_marketing).setText("رستوران نمونه")
        addCustomer.findViewById<EditText>(R.id.et_number_marketing).setText("09127654321")
        addCustomer.findViewById<View>(R.id.inSideCityMenu).performClick()
        val types = addCustomer.findViewById<MultiAutoCompleteTextView>(R.id.insideEditText)
        types.requestFocus()
        types.append("غذ")
        waitFor("the load types") { types.isPopupShowing }
        types.listSelection = 0
        types.performCompletion()
        val volumes = addCustomer.findViewById<RecyclerView>(R.id.RvInsideLoadSelectRefer)
        rows(volumes)[0].performClick()
        addCustomer.findViewById<View>(R.id.mediumItem).performClick()
        addCustomer.findViewById<View>(R.id.lnrConfirm).performClick()
        waitFor("the referred customer") { backend.state().referralPosts("customer").isNotEmpty() }
        val inTown = backend.state().referralPosts("customer").single().getAsJsonObject("order_preferences").getAsJsonObject("in_town")
        assertEquals("""{"order_volumes":[{"id":1,"volume":"medium"}],"order_types":[2]}""", inTown.toString())

        // both are listed with their state when the screen is opened again
        val again = open("MarketingActivity")
        for ((i, expected) in listOf(1 to listOf("حسن مرادی", "ثبت نام نکرده"), 2 to listOf("رستوران نمونه", "بدون سفارش"))) {
            val list = page(again, i).findViewById<RecyclerView>(R.id.recyclerViewCustomers)
            waitFor("the referred list $i") { list.adapter!!.itemCount == 1 }
            val row = rows(list).single()
            assertEquals(expected, listOf(text(row, R.id.tv_driver_name_market), text(row, R.id.tv_message_refer)))
        }
    }
}
