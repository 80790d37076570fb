/*
 * Starts the app through the manifest's launcher against the backend set up by AppTest. One test
 * checks the login screen's visible text and saves a picture of it. The other plants an unexpired
 * token and expects the launcher to go straight to the map and finish.
 */
package ir.tortarex.chabokdriver

import android.content.Intent
import ir.tortarex.chabokdriver.helpers.Kotlin.PrefHelper
import ir.tortarex.chabokdriver.view.login.LoginActivity
import ir.tortarex.chabokdriver.view.main.MainMapActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * A fixed screen size keeps layout and pictures repeatable, and native graphics makes picture()
 * draw real pixels.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchTest : AppTest() {

    @Test
    fun launcherShowsTheLoginScreen() {
        val activity = launch()
        assertTrue(activity is LoginActivity)
        val root = activity.window.decorView
        val shown = texts(root)
        println("The first screen shows: $shown")
        // The label set from controller.version must read exactly this.
        assertTrue(shown.contains("نسخه 1.5.5"))

        // Without the system property, the picture goes under target/screenshots.
        val png = File(System.getProperty("screenshots.dir", "target/screenshots"), "launcher.png")
        picture(root, png)
        println("Picture of it: $png")
    }

    @Test
    fun unexpiredTokenGoesToTheMainScreen() {
        // exp is in epoch seconds, here one hour ahead, which the test expects to count as
        // unexpired.
        PrefHelper(app).exp = (System.currentTimeMillis() / 1000 + 3600).toString()
        val activity = launch()
        // The intent that onCreate started just before finishing.
        val next: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(MainMapActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
