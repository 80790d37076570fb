/*
 * Gathers the helpers the screen tests share: reading the intents the app starts and building the
 * screens they name as the system would. They also bind views, turn Persian digits into Latin
 * ones, read toasts, hand the backend's queued pushes to the app's FcmService and call the
 * backend's control API. acceptedOrder chains these: it creates an order for driver 1, delivers
 * its push, routes the main screen's new intent and long-presses the order card until the main
 * screen shows one order in progress. ScreensATest uses them to check chat with the operator and
 * the customer (text, voice recording, upload and playback), queued and pushed sponsor ads, the
 * banner carousel and campaigns. The started-activity queue is shared, and every read removes
 * intents from it, so each helper must be called after the tap whose intent it looks for.
 */
package ir.tortarex.chabokdriver

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.os.Bundle
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewbinding.ViewBinding
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import ir.tortarex.chabokdriver.databinding.ActivityCampaignBinding
import ir.tortarex.chabokdriver.databinding.ActivityChatBinding
import ir.tortarex.chabokdriver.databinding.CardCampaignBinding
import ir.tortarex.chabokdriver.databinding.DialogChatBinding
import ir.tortarex.chabokdriver.databinding.LayoutAdsBinding
import ir.tortarex.chabokdriver.databinding.NewOrderTopItemBinding
import ir.tortarex.chabokdriver.service.FcmService
import ir.tortarex.chabokdriver.view.ads.AdActivity
import ir.tortarex.chabokdriver.view.campaigns.CampaignActivity
import ir.tortarex.chabokdriver.view.chat.ChatDialogFragment
import ir.tortarex.chabokdriver.view.chat.MessengerActivity
import ir.tortarex.chabokdriver.view.main.MainMapActivity
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.time.Duration

/** What the screen job tests share: the main screen's ways into the screens, the backend, the device. */
abstract class ScreensTest : MainScreenTest() {

    /**
     * Moves the paused main looper's clock forward and runs every task that falls due, e.g.
     * advance(10) lets a 10-second ad timer fire.
     */
    fun advance(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Takes the next started intent off the shadow application's queue, or null when the queue is
     * empty. An intent that has been taken can't be read again.
     */
    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    /** The next intent the app started that [match]es, passing over the others. */
    fun startedWhere(what: String, match: (Intent) -> Boolean): Intent {
        var found: Intent? = null
        // Each attempt drains the queue up to the first match, and non-matching intents taken on
        // the way are dropped. A later attempt therefore sees only intents started since the
        // previous one.
        waitFor(what) { found = generateSequence { started() }.firstOrNull(match); found != null }
        return found!!
    }

    /** The next screen of the app's own that was started, run as the system would. */
    fun <T : Activity> screen(cls: Class<T>): T =
        Robolectric.buildActivity(cls, startedWhere(cls.simpleName) { it.component?.className == cls.name }).setup().get()

    /** The next activity started outside the app (browser, dialer, system settings), or null. */
    fun outside(): Intent? = generateSequence { started() }
        .firstOrNull { it.component == null && it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }

    /** Opens the drawer item the backend lists with [action] and runs the screen it starts. */
    fun <T : Activity> drawer(main: MainMapActivity, action: String, cls: Class<T>): T {
        // The drawer click must come first, because screen() then finds the activity start it
        // caused in the queue.
        clickDrawer(main, action)
        return screen(cls)
    }

    /**
     * The content frame's first child is the root the activity set as its content view, which is
     * what the generated bind() expects, e.g. views(screen, ActivityAddCredit2Binding::bind).
     */
    fun <B : ViewBinding> views(activity: Activity, bind: (View) -> B): B =
        bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

    /** [text] with Latin digits and separators (after the main screen starts, numbers show in the app's Persian locale). */
    fun latin(text: CharSequence) = text.toString().map { c -> if (c in '۰'..'۹') '0' + (c - '۰') else if (c == '٬') ',' else c }.joinToString("")

    /** The text of the last toast (the app's own toasts have a custom view). */
    fun toast(): String? = ShadowToast.getLatestToast()?.let { t -> t.view?.let { texts(it).joinToString(" ") } ?: ShadowToast.getTextOfLatestToast() }

    /** Hands the app's own FcmService the last push of [type] the backend queued, as Firebase would. */
    fun deliverPush(type: String) {
        // The backend keeps every push it sent, and the last one of the given type is used. A push
        // of that type must have been queued at least once, and a second call sends the same push
        // again unless a newer one was queued.
        val push = backend.state().pushOutbox().last { it.get("type").asString == type }
        val data = Bundle()
        // Every fcm_data value is copied as a string, as FCM data payloads carry only strings.
        push.getAsJsonObject("fcm_data").entrySet().forEach { (k, v) -> data.putString(k, v.asString) }
        // setupService runs the service's creation first, and onMessageReceived is then called
        // directly rather than through Firebase. idle() follows, so the handler's posted work has
        // run before the caller checks the screens.
        Robolectric.setupService(FcmService::class.java).onMessageReceived(RemoteMessage(data))
        idle()
    }

    /** A call to the backend's control API, as an operator's tools would make it. */
    fun control(method: String, path: String, json: String) {
        // The leading slash is dropped because the path is joined directly onto the base URL, as
        // in baseUrl() + "web/support". For example, "/_stub/config" becomes the base URL followed
        // by "_stub/config".
        val request = Request.Builder().url(backend.baseUrl() + path.removePrefix("/"))
            .method(method, RequestBody.create(MediaType.parse("application/json"), json))
        // A non-2xx answer fails the test at once, and use closes the response either way.
        OkHttpClient().newCall(request.build()).execute().use { assertTrue(it.isSuccessful) }
    }

    /** The backend offers the driver an order by push; the driver holds the card's confirm button. */
    fun acceptedOrder(main: MainMapActivity): Int {
        // The order has two points and is assigned to driver 1; its id is kept for the chat
        // checks.
        val id = backend.state().createOrder(JsonParser.parseString(
            """{"points":[{"lat":35.70,"lng":51.40},{"lat":35.72,"lng":51.42}],"driver_id":1}""").asJsonObject).get("id").asInt
        deliverPush("new_order")
        // the system hands the singleTask main screen the intent the app started for it
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main,
            startedWhere("the main screen's intent") { it.component?.className == MainMapActivity::class.java.name })
        // The offered order appears in the main screen's new-order pager, on its current page.
        val pager = main.binding.newOrderLayout.newOrderViewPager
        waitFor("the order's card") {
            // Each check idles the main looper for 100 ms, so the pager can bind and lay out its
            // current page. That page is tagged "crd" plus its index, e.g. "crd0".
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            pager.findViewWithTag<View>("crd${pager.currentItem}") != null
        }
        // The tagged view's parent is the item root that NewOrderTopItemBinding binds, and a long
        // press, not a tap, is what confirms.
        NewOrderTopItemBinding.bind(pager.findViewWithTag<View>("crd${pager.currentItem}").parent as View)
            .confirmButton.crdConfirmOrder.longPress()
        // Acceptance counts as done once the top bar shows one order and the operator chat button
        // is showing. The operator chat test then taps that button.
        waitFor("the order in progress") {
            latin(main.binding.mainViewLayout.layoutTop.tvOrderCount.text).trim() == "1" && main.binding.mainViewLayout.orderFabs.lnrOperatorChat.isShown
        }
        return id
    }
}

/** Screens jobs: chat, sponsor ads, the ad carousel, campaigns. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ScreensATest : ScreensTest() {

    /**
     * The order's chat lines as the backend's server side stores them, each a JSON object with
     * fields such as text, sender, recipient, type and voice_path.
     */
    private fun chatLines(orderId: Int) = backend.state().orderState(orderId).getAsJsonObject("server").getAsJsonArray("chat")
        .map { it.asJsonObject }

    /**
     * Searches the whole message view depth first and returns the first TextView whose text
     * contains the given text, or null. Voice bubbles are found by the recording's file name.
     */
    private fun bubble(chat: ActivityChatBinding, text: String): TextView? {
        fun find(v: View): TextView? = when (v) {
            is TextView -> v.takeIf { it.text.toString().contains(text) }
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(chat.messageView)
    }

    /** The driver's bubbles sit on the right, the other party's on the left. */
    private fun onRight(bubble: TextView) = (bubble.parent as LinearLayout).gravity and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.RIGHT

    // ------------------------------------------------------------------ chat

    @Test
    fun operatorChatFromTheMainScreen() {
        val main = logIn()
        // The order must be accepted first, because acceptedOrder waits until the operator chat
        // button shows.
        val orderId = acceptedOrder(main)
        backend.state().postChat(orderId, "operator", "سفارش را تحویل دادید؟")
        main.binding.mainViewLayout.orderFabs.lnrOperatorChat.tap()
        val chat = screen(MessengerActivity::class.java)
        val v = views(chat, ActivityChatBinding::bind)
        assertNull(shadowOf(chat).lastRequestedPermission) // no voice with the operator, no microphone
        // The operator's line, posted before the chat opened, is loaded as history and sits on the
        // left.
        waitFor("the history") { bubble(v, "سفارش را تحویل دادید؟") != null }
        assertFalse(onRight(bubble(v, "سفارش را تحویل دادید؟")!!))

        // The record button also sends the typed text; with the field empty, it only shows the
        // app's empty-message toast.
        v.recordButton.tap()
        assertEquals("پیام نمیتواند خالی باشد", toast())
        v.etChat.setText("در راه هستم")
        v.recordButton.tap()
        waitFor("the driver's bubble") { bubble(v, "در راه هستم") != null }
        assertTrue(onRight(bubble(v, "در راه هستم")!!))
        // After sending, the field is cleared and the backend's newest line goes from driver to
        // operator.
        assertEquals("", v.etChat.text.toString())
        val sent = chatLines(orderId).last()
        assertEquals(listOf("در راه هستم", "driver", "operator"), listOf("text", "sender", "recipient").map { sent.get(it).asString })

        backend.state().postChat(orderId, "operator", "ممنون")
        // deliverPush idles the looper, so the later operator bubble is checked below without
        // waiting.
        deliverPush("order_message")
        assertFalse(onRight(bubble(v, "ممنون")!!))
    }

    @Test
    fun customerLineArrivesAsAPushAndAVoiceIsRecordedSentAndPlayed() {
        val main = logIn()
        val orderId = acceptedOrder(main)
        // The customer's line arrives only by push, and the push opens a ChatDialogFragment on the
        // main screen.
        backend.state().postChat(orderId, "customer", "زنگ در خراب است")
        deliverPush("order_message")
        // the pop-up on the map opens the chat with the customer
        val popup = main.supportFragmentManager.findFragmentByTag("ChatDialogFragment") as ChatDialogFragment
        val p = DialogChatBinding.bind(popup.requireView())
        assertEquals("زنگ در خراب است", p.tvMsg.text.toString())
        p.crdChatDialog.tap()
        // The pop-up's card opens the chat addressed to the customer.
        val fromPopup = startedWhere("the chat") { it.component?.className == MessengerActivity::class.java.name }
        assertEquals("customer", fromPopup.getStringExtra("receiver"))
        // so does the push's notification
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .last { it.channelId == "shipnow-chat" }
        // The notification on the chat channel carries the order id and the receiver in its
        // pending intent, and that intent is what builds the chat screen below.
        val fromPush = shadowOf(notification.contentIntent).savedIntent
        assertEquals(listOf(orderId, "customer"), listOf(fromPush.getIntExtra("order_id", 0), fromPush.getStringExtra("receiver")))
        val chat = Robolectric.buildActivity(MessengerActivity::class.java, fromPush).setup().get()
        val v = views(chat, ActivityChatBinding::bind)
        waitFor("the history") { bubble(v, "زنگ در خراب است") != null }

        // voice is on here, so the microphone is asked for; the driver allows it
        assertTrue(shadowOf(chat).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.RECORD_AUDIO))
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // After granting, the permission result is handed to the activity directly, since
        // Robolectric doesn't deliver one itself.
        chat.onRequestPermissionsResult(1005, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_GRANTED))

        // holding the mic two seconds records; the microphone (the test) fills the recorder's file
        lateinit var file: File
        // The block runs while the button is held for 2000 ms. It reads the private mediaRecorder
        // by reflection and checks that its output file lies under the app's external files
        // folder. It then writes 2048 bytes as the recorded audio (0 to 127, then -128 upward,
        // repeating).
        v.recordButton.tap(holdMs = 2000) {
            val recorder = MessengerActivity::class.java.getDeclaredField("mediaRecorder").apply { isAccessible = true }
                .get(chat) as MediaRecorder
            file = File(shadowOf(recorder).outputPath)
            assertTrue(file.path.startsWith(chat.getExternalFilesDir(null).toString())) // the app's own folder
            file.writeBytes(ByteArray(2048) { it.toByte() })
        }
        waitFor("the voice bubble") { bubble(v, file.name) != null }
        assertTrue(onRight(bubble(v, file.name)!!))
        // The backend's newest line must be a voice line to the customer, and the file fetched
        // from voice_path must match the recorded bytes exactly.
        val voice = chatLines(orderId).last()
        assertEquals(listOf("voice", "customer"), listOf(voice.get("type").asString, voice.get("recipient").asString))
        assertTrue(URL(voice.get("voice_path").asString).readBytes().contentEquals(file.readBytes()))

        // tapping the bubble plays it in the player card
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        // The player was given a 3000 ms duration with no preparation delay, so after one second
        // the card is showing and the seek bar's max is 3000.
        bubble(v, file.name)!!.tap()
        advance(1)
        assertEquals(View.VISIBLE, v.crdMusicPlayer.visibility)
        assertEquals(3000, v.skbPlayer.max)
        advance(1)
        assertTrue(v.skbPlayer.progress > 0)
        v.ivPlayPause.tap() // one tap pauses it
        // The progress taken after pausing must not move over the next second.
        val at = v.skbPlayer.progress
        advance(1)
        assertEquals(at, v.skbPlayer.progress)
    }

    // ------------------------------------------------------------------ sponsor ads, carousel

    @Test
    fun queuedAdsOpenAtTheStartAdvanceAndAreReportedDelivered() {
        // A forced video ad is queued on top of the seeded image ad, which is shown first, and
        // both open at login.
        backend.state().addAd("ویدیو", "تا پایان ببینید", backend.baseUrl() + "files/ad2.mp4", "video/mp4", true)
        logIn()
        val ad = screen(AdActivity::class.java)
        val v = views(ad, LayoutAdsBinding::bind)
        assertEquals("آموزش", v.adTitle.text.toString()) // the seeded image ad, skippable
        assertEquals("رد کردن", v.btnSkip.text.toString())
        advance(10) // an image ad moves on by itself
        assertEquals("ویدیو", v.adTitle.text.toString())
        assertEquals(View.VISIBLE, v.adPlayerView.visibility)
        v.btnSkip.tap() // forced: no skip during the countdown
        assertFalse(ad.isFinishing)
        // During the countdown, the skip label ends with the countdown's word for seconds instead
        // of showing the skip text.
        assertTrue(v.btnSkip.text.endsWith("ثانیه"))
        advance(10)
        assertEquals("رد کردن", v.btnSkip.text.toString())
        v.btnSkip.tap()
        assertTrue(ad.isFinishing)
        // Both ads count as seen for driver 1 once the backend has their delivery reports.
        waitFor("both ads reported delivered and seen") { backend.state().unseenAds(1) == 0 }
    }

    @Test
    fun pushedAdOpensTheAdScreen() {
        logIn()
        // The ad is added after login, so only the ad_message push can open the ad screen.
        backend.state().addAd("جدید", "", backend.baseUrl() + "files/ad1.png", "image/png", false)
        deliverPush("ad_message")
        val ad = screen(AdActivity::class.java)
        val v = views(ad, LayoutAdsBinding::bind)
        assertEquals(View.VISIBLE, v.imageOverlay.visibility)
        // The picture loads from the backend in the background, so the test waits for the
        // drawable.
        waitFor("the ad's picture") { v.imageOverlay.drawable != null }
        v.btnSkip.tap()
        assertTrue(ad.isFinishing)
    }

    @Test
    fun carouselShowsTheBannersAndOpensTheirLinks() {
        // One banner is added to the seeded one, which is why the count below is 2.
        backend.state().addBanner("تخفیف بیمه", "https://company.example/insurance", backend.baseUrl() + "files/banner1.png")
        val main = logIn()
        val ads = main.binding.mainViewLayout.mainAds
        waitFor("the banners") { ads.imageSlider.sliderAdapter?.count == 2 }
        assertEquals(View.VISIBLE, ads.lnrSliders.visibility)
        assertTrue(texts(ads.imageSlider).contains("باشگاه رانندگان"))
        // The sheet is opened before any banner is tapped.
        openSheet(main)
        ads.imageSlider.getChildAt(0).tap() // the seeded banner has no link
        assertNull(outside())
        // Three seconds let the carousel move on to the added banner, which has a link.
        advance(3)
        assertTrue(texts(ads.imageSlider).contains("تخفیف بیمه"))
        ads.imageSlider.getChildAt(0).tap()
        assertEquals("https://company.example/insurance", outside()!!.dataString)
    }

    // ------------------------------------------------------------------ campaigns

    @Test
    fun campaignsShowProgressRewardTimeLeftAndExpiry() {
        val main = logIn()
        val v = views(drawer(main, "CampaignActivity", CampaignActivity::class.java), ActivityCampaignBinding::bind)
        // Exactly one active campaign is expected as the only card.
        waitFor("the campaign card") { v.recyclerViewCampaign.childCount == 1 }
        val card = CardCampaignBinding.bind(v.recyclerViewCampaign.getChildAt(0))
        assertEquals("کمپین ماهانه", card.tvCampaignTitle.text.toString())
        // Reward and remaining time are compared after latin() turns their Persian digits into
        // Latin ones, e.g. a reward shown with Persian digits reads "50,000".
        assertEquals("50,000", latin(card.tvReward.text))
        assertEquals("29 روز و 23 ساعت", latin(card.tvRemainTime.text))
        // The bar counts up to 10 rides, and none are done yet.
        assertEquals(listOf(10, 0), listOf(card.progressHorizontal.max, card.progressHorizontal.progress))
        val marker = card.circlePointContainer // centred on the bar's start, at 0 rides
        // The marker's start margin is minus half its width, so its centre sits on the bar's start
        // at zero rides; for example, a 24px marker has marginStart -12.
        assertEquals(-marker.width / 2, (marker.layoutParams as FrameLayout.LayoutParams).marginStart)
        val expiry = android.icu.util.Calendar.getInstance(android.icu.util.ULocale("fa_IR@calendar=persian"))
        // The expected expiry is now plus 30 days in the Persian calendar. Only its two-digit day
        // of month and its year are checked against the card's text.
        expiry.timeInMillis = System.currentTimeMillis() + 30L * 86400_000
        val jalali = latin(card.tvCampaignTimeDescription.text)
        assertTrue(jalali, jalali.contains("%02d".format(java.util.Locale.US, expiry.get(android.icu.util.Calendar.DAY_OF_MONTH))))
        assertTrue(jalali, jalali.endsWith(expiry.get(android.icu.util.Calendar.YEAR).toString()))

        // After the campaigns end, a newly opened campaign screen shows the empty message and
        // hides the list.
        backend.state().endCampaigns()
        val none = views(drawer(main, "CampaignActivity", CampaignActivity::class.java), ActivityCampaignBinding::bind)
        waitFor("the empty text") { none.noCampaignMessage.isShown }
        assertEquals("در حال حاضر طرح تشویقی فعالی وجود ندارد", none.noCampaignMessage.text.toString())
        assertEquals(View.GONE, none.recyclerViewCampaign.visibility)
    }
}
