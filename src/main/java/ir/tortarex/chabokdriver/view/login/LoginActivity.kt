/*
 * Chooses the first screen and runs the phone step of login. A token that Controller still counts
 * as valid sends the driver straight to MainMapActivity. Otherwise the screen asks for
 * permissions, shows any message in the launching intent, and wires the form. The login button
 * checks the number and posts it with loginV3, and the answer opens SignUpActivity or OtpActivity.
 * While started, the screen also shows high-priority MessageEvents as a dialog.
 */
package ir.tortarex.chabokdriver.view.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.Helper
import ir.tortarex.chabokdriver.databinding.ActivityLoginV2Binding
import ir.tortarex.chabokdriver.helpers.Kotlin.RetrofitCallback
import ir.tortarex.chabokdriver.helpers.Kotlin.callToMobile
import ir.tortarex.chabokdriver.helpers.Kotlin.setEventBus
import ir.tortarex.chabokdriver.helpers.Kotlin.showToast
import ir.tortarex.chabokdriver.helpers.View.MessageBox
import ir.tortarex.chabokdriver.models.Rest.Receive.EmptyResponse
import ir.tortarex.chabokdriver.models.Rest.Send.SendLoginClass
import ir.tortarex.chabokdriver.repository.events.MessageEvents
import ir.tortarex.chabokdriver.view.base.BaseActivity
import ir.tortarex.chabokdriver.view.main.MainMapActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * The launcher: a valid token goes straight to the map; otherwise the driver types the phone
 * number, the server sends a code, and OtpActivity (or SignUpActivity for an unknown number)
 * takes over.
 */
class LoginActivity : BaseActivity() {

    /**
     * Public so that tests can reach the fields and buttons directly.
     */
    lateinit var binding: ActivityLoginV2Binding
    lateinit var controller: Controller

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        controller = Controller(this)

        // The return skips all later setup, so a redirected launch never requests permissions or
        // wires any view.
        if (controller.checkTokenExpire()) {
            startActivity(Intent(this, MainMapActivity::class.java))
            finish()
            return
        }

        controller.checkPermissions()
        // Handles a message in the launching intent; onNewIntent does the same for intents that
        // arrive later.
        controller.checkMessage(intent)

        binding.apply {
            tvusername.setText(controller.history)
            tvVersion.text = controller.version
            tvRules.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(controller.tosLink)))
            }
            tvSupport.setOnClickListener { callToMobile(ApplicationClass.configData.driver_support_number) }
            callSupportIv.setOnClickListener { callToMobile(ApplicationClass.configData.driver_support_number) }
            loginBtn.setOnClickListener {
                // The typed text is trimmed and passed through Helper.ConvertDigitsToLatin before
                // the check. For example, "09120000001" passes, while "0912000" gets the toast and
                // sends nothing.
                val phone = Helper.ConvertDigitsToLatin(tvusername.text.toString().trim())
                // 11 digits starting with 0, or 10 starting with 9, as LoginFragment accepts.
                if ((phone.length == 11 && phone[0] == '0') || (phone.length == 10 && phone[0] == '9'))
                    login(SendLoginClass(phone))
                else
                    showToast("شماره موبایل را به درستی وارد نکرده اید")
            }
        }
    }

    private fun login(post: SendLoginClass) {
        // Each callback below hides this loading box again, so it never stays up after an answer
        // or an error.
        MessageBox.ShowLoading(this)
        ApplicationClass.get(this).apiService.loginV3(post)
            .enqueue(object : RetrofitCallback<EmptyResponse?>(context = this) {
                override fun onResponseOk(response: EmptyResponse?) {
                    MessageBox.HideLoading(this@LoginActivity)
                    // USER_NOT_FOUND opens sign-up with no hint. Any other answer goes to the OTP
                    // screen, with the server's message as the hint, or an empty string if it is
                    // missing.
                    val intent = if (response?.message == "USER_NOT_FOUND")
                        Intent(this@LoginActivity, SignUpActivity::class.java)
                    else
                        Intent(this@LoginActivity, OtpActivity::class.java)
                            .putExtra("hintMessage", response?.message ?: "")
                    // Both targets receive the validated number under "username".
                    startActivity(intent.putExtra("username", post.username))
                }

                override fun onError() {
                    MessageBox.HideLoading(this@LoginActivity)
                }
            })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 1 is forwarded, which is the code the login tests expect
        // checkPermissions to use.
        if (requestCode == 1) controller.checkPermissionsResult(binding.root, permissions, grantResults)
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so events reach onEvent only while the
        // screen is started.
        setEventBus(true)
    }

    override fun onStop() {
        setEventBus(false)
        super.onStop()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        controller.checkMessage(intent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvents) {
        // Any priority other than "high" is only logged.
        if (event.priority == "high")
            controller.showMessageDialog(event.url, event.messageId, event.uid, event.title, event.body)
        else
            Timber.e("Message is not priority high")
    }
}
