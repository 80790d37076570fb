package ir.tortarex.chabokdriver

import android.content.Intent
import android.os.Bundle
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import ir.tortarex.chabokdriver.service.FcmService
import ir.tortarex.chabokdriver.view.main.MainMapActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OrderJobsTest : MainScreenTest() {

    fun order(extra: String = ""): Int = backend.state().createOrder(JsonParser.parseString(
        """{"points":[{"lat":35.70,"lng":51.40,"address":"مبدا","mobile":"09121111111"},{"lat":35.72,"lng":51.42,"address":"مقصد"}],"driver_id":1$extra}""")
        .asJsonObject).get("id").asInt

    /** Hands the app's FcmService the last push of [type], as Firebase would. */
    fun push(type: String) {
        val p = backend.state().pushOutbox().last { it.get("type").asString == type }
        val data = Bundle()
        p.getAsJsonObject("fcm_data").entrySet().forEach { (k, v) -> data.putString(k, v.asString) }
        Robolectric.setupService(FcmService::class.java).onMessageReceived(RemoteMessage(data))
    }

    /** The system hands the singleTask main screen the intent the app started for it. */
    fun reopen(main: MainMapActivity) {
        var intent: Intent? = null
        waitFor("the main screen's intent") {
            intent = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == MainMapActivity::class.java.name }
            intent != null
        }
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, intent)
    }

    fun offer(id: Int): JsonObject = backend.state().orderState(id).getAsJsonObject("server").getAsJsonObject("offers").getAsJsonObject("1")

    fun dump(v: android.view.View, ind: String) {
        println(ind + v.javaClass.simpleName + " " + (try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" }) + " vis=" + v.visibility + " " + v.width + "x" + v.height + ((v as? android.widget.TextView)?.text ?: ""))
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$ind  ")
    }

    @Test
    fun probe() {
        val main = logIn()
        val id = order(""","tags":["شکستنی"]""")
        push("new_order")
        reopen(main)
        waitFor("the card") { main.binding.newOrderLayout.root.visibility == android.view.View.VISIBLE && offer(id).get("seen").asInt == 1 }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        println("CARD: " + texts(main.binding.newOrderLayout.root))
        dump(main.binding.newOrderLayout.root, "")
        println(offer(id))
    }
}
