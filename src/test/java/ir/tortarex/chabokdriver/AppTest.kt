package ir.tortarex.chabokdriver

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ir.tortarex.chabokdriver.helpers.Kotlin.PrefHelper
import ir.tortarex.chabokdriver.view.login.LoginActivity
import ir.tortarex.chabokdriver.view.login.OtpActivity
import ir.tortarex.chabokdriver.view.main.MainMapActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import stub.backend.BackendServer
import java.io.File
import java.time.Duration

/** Pictures taken at taps, numbered across the run. */
private var taps = 0

/**
 * Each test gets its own backend on a free loopback port. The app is pointed at it through its own
 * settings, and its setup runs again with them, as it would after a restart.
 */
abstract class AppTest {

    lateinit var backend: BackendServer

    val app: ApplicationClass get() = RuntimeEnvironment.getApplication() as ApplicationClass

    @Before
    fun startBackend() {
        backend = BackendServer.start(0)
        PrefHelper(app).apply {
            baseUrl = backend.baseUrl()
            countly = backend.baseUrl()
        }
        app.onCreate()
    }

    @After
    fun stopBackend() = backend.stop()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds: answers from the backend arrive on other threads. */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Starts the activity that the manifest names as the launcher. */
    @Suppress("UNCHECKED_CAST")
    fun launch(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Waits for the intent of the next screen [from] started. */
    fun nextIntent(from: Activity): Intent {
        var intent: Intent? = null
        waitFor("the next screen after ${from.javaClass.simpleName}") {
            // the permission request is a started activity too; the next screen is the one with a class
            intent = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component != null }
            intent != null
        }
        return intent!!
    }

    /** Runs the activity a screen started, with the intent it gave. */
    @Suppress("UNCHECKED_CAST")
    fun next(from: Activity): Activity {
        val intent = nextIntent(from)
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Logs the seeded driver in through the launcher, the SMS code and the OTP screen. */
    fun logIn(phone: String = "09120000001"): MainMapActivity {
        val login = launch() as LoginActivity
        login.binding.tvusername.setText(phone)
        login.binding.loginBtn.tap()
        val otp = next(login) as OtpActivity
        val code = backend.state().lastCode(phone)
        listOf(otp.binding.otp1, otp.binding.otp2, otp.binding.otp3, otp.binding.otp4, otp.binding.otp5, otp.binding.otp6)
            .forEachIndexed { i, field -> field.setText(code[i].toString()) }
        otp.binding.btnConfirmOtp.tap()
        return next(otp) as MainMapActivity
    }

    /**
     * Presses this view as a finger does: scrolled into view as a driver would where it is not whole on screen, then a
     * touch given to its window at the view's centre on screen, so a control that is 0x0, hidden, off-screen or covered
     * misses. [at] is where across the view the finger goes down (a fraction of its width). [holdMs] keeps the finger
     * down (a long press; [whileHeld] runs as it goes down); [slide] drags it from the view's start to its end.
     */
    fun View.tap(holdMs: Long = 0, slide: Boolean = false, at: Float = 0.5f, whileHeld: () -> Unit = {}) {
        idle()
        assertTrue("$this is not shown", isShown && width > 0 && height > 0)
        val seen = Rect()
        if (!getGlobalVisibleRect(seen) || seen.width() < width || seen.height() < height) {
            requestRectangleOnScreen(Rect(0, 0, width, height), true)
            idle()
        }
        val root = rootView
        val xy = IntArray(2).also { getLocationInWindow(it) }
        val y = xy[1] + height / 2f
        val (x0, x1) = if (slide) xy[0] + 2f to xy[0] + width - 2f else (xy[0] + width * at).let { it to it }
        System.getProperty("screenshots.taps")?.let {
            val name = if (id == View.NO_ID) "view" else resources.getResourceEntryName(id)
            picture(root, File(it, "${this@AppTest.javaClass.simpleName}-${++taps}-$name.png"))
        }
        assertTrue("$this is off-screen at $x0,$y", x0 >= 0 && x1 <= root.width && y >= 0 && y <= root.height)
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float) =
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0).also { root.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, x0)
        whileHeld()
        if (holdMs > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs))
        if (slide) touch(MotionEvent.ACTION_MOVE, x1)
        touch(MotionEvent.ACTION_UP, x1)
        // a list shows the row pressed for a moment before it clicks; the clock moves on by that moment only (idleFor
        // would run a countdown the click starts to its end)
        ShadowSystemClock.advanceBy(Duration.ofMillis(ViewConfiguration.getPressedStateDuration().toLong()))
        idle()
    }

    fun View.longPress() = tap(ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout() + 100L)

    fun picture(view: View, png: File) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        png.parentFile!!.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
