/*
 * Acts as the entry screen for login: if the controller's token check passes it goes straight to
 * the main map and finishes. Otherwise it runs the permission check, handles any message carried
 * by the launch intent and shows LoginFragment with an empty number. Between onStart and onStop it
 * is registered on the event bus and inside a Countly session. In that window, high-priority
 * MessageEvents open a dialog through the Controller.
 */
package ir.tortarex.chabokdriver.view.login

import android.content.Intent
import android.os.Bundle
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.databinding.ActivityLoginV3Binding
import ir.tortarex.chabokdriver.helpers.Kotlin.changeTo
import ir.tortarex.chabokdriver.helpers.Kotlin.setEventBus
import ir.tortarex.chabokdriver.login.LoginFragments.LoginFragment
import ir.tortarex.chabokdriver.repository.events.MessageEvents
import ir.tortarex.chabokdriver.view.base.BaseActivity
import ir.tortarex.chabokdriver.view.main.MainMapActivity
import ly.count.android.sdk.Countly
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class LoginActivityV3 : BaseActivity() {
    lateinit var controller: Controller
    lateinit var binding: ActivityLoginV3Binding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginV3Binding.inflate(layoutInflater)
        setContentView(binding.root)

        controller = Controller(this)

        if (controller.checkTokenExpire()) {
            openMainActivity()
            // Returning here keeps the login fragment from being added to an activity that is
            // already finishing.
            return
        }

        controller.checkPermissions()

        controller.checkMessage(intent)

        supportFragmentManager.changeTo(R.id.ftHolder, LoginFragment.newInstance(""), false, 17)
    }


    private fun openMainActivity() {
        startActivity(Intent(this, MainMapActivity::class.java))
        finish()
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            // Only request code 1 is handled; results for any other code are ignored.
            1 -> controller.checkPermissionsResult(binding.ftHolder, permissions, grantResults)
        }
    }


    override fun onStart() {
        super.onStart()
        setEventBus(true)
        Countly.sharedInstance().onStart(this)
    }

    override fun onStop() {
        setEventBus(false)
        // The exception is caught so super.onStop still runs.
        try {
            Countly.sharedInstance().onStop()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        super.onStop()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Messages that arrive while the activity is already running are handled the same way as
        // the launch intent.
        controller.checkMessage(intent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvents) {
        // Only events with priority exactly "high" show a dialog; all others are just logged.
        if (event.priority == "high")
            controller.showMessageDialog(
                    event.url, event.messageId, event.uid, event.title, event.body
            )
        else
            Timber.e("Message is not priority high")
    }


}
