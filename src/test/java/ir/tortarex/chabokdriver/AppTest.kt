package ir.tortarex.chabokdriver

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ir.tortarex.chabokdriver.helpers.Kotlin.PrefHelper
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

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
