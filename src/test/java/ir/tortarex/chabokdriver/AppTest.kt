package ir.tortarex.chabokdriver

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ir.tortarex.chabokdriver.helpers.Kotlin.PrefHelper
import ir.tortarex.chabokdriver.view.login.LoginActivity
import ir.tortarex.chabokdriver.view.login.OtpActivity
import ir.tortarex.chabokdriver.view.main.MainMapActivity
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendServer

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
        login.binding.loginBtn.performClick()
        val otp = next(login) as OtpActivity
        val code = backend.state().lastCode(phone)
        listOf(otp.binding.otp1, otp.binding.otp2, otp.binding.otp3, otp.binding.otp4, otp.binding.otp5, otp.binding.otp6)
            .forEachIndexed { i, field -> field.setText(code[i].toString()) }
        otp.binding.btnConfirmOtp.performClick()
        return next(otp) as MainMapActivity
    }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
