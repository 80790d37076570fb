/*
 * Runs the one-time-code step of driver login: it shows six single-digit fields, reads the code
 * the user types or one taken from an incoming SMS, and sends it with the username from the
 * launching intent to the login API. SMS capture works in two stages: startSmsRetriever asks Play
 * services for user consent on the next SMS, and a receiver registered between onStart and onStop
 * starts the consent screen for result. onActivityResult pulls a six-digit code from the message,
 * fills the fields and presses confirm, so typed and captured codes both end in login. A token
 * opens the main map; a 401 goes to controller.showBlock.
 */
package ir.tortarex.chabokdriver.view.login

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.google.android.gms.auth.api.phone.SmsRetriever
import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.Helper
import ir.tortarex.chabokdriver.databinding.ActivityOtpBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.showToast
import ir.tortarex.chabokdriver.helpers.Kotlin.RetrofitCallback
import ir.tortarex.chabokdriver.helpers.View.MessageBox
import ir.tortarex.chabokdriver.models.Rest.Receive.EmptyResponse
import ir.tortarex.chabokdriver.models.Rest.Receive.LoginApiClass
import ir.tortarex.chabokdriver.models.Rest.Send.SendLoginClass
import ir.tortarex.chabokdriver.service.SmsReceiver
import ir.tortarex.chabokdriver.view.base.BaseActivity
import ir.tortarex.chabokdriver.view.main.MainMapActivity
import retrofit2.Response
import timber.log.Timber

/**
 * Needs the "username" and "hintMessage" intent extras from the previous screen; a missing extra
 * becomes an empty string, not null.
 */
class OtpActivity : BaseActivity() {

    lateinit var binding: ActivityOtpBinding
    lateinit var controller: Controller;

    private var smsReceiver: SmsReceiver? = null
    /**
     * Request code that ties the consent screen's result back to onActivityResult; any other
     * request code is ignored there.
     */
    private val REQ_USER_CONSENT = 200
    private lateinit var hintMessage: String
    private lateinit var username: String;
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        controller = Controller(this);
        username = (intent.getStringExtra("username") ?: "");
        hintMessage = (intent.getStringExtra("hintMessage") ?: "")
        // Listening starts before the UI is built, so an SMS that arrives while the screen loads
        // can still be offered.
        startSmsRetriever()

        initUI()
        setupListeners()
    }

    override fun onStart() {
        super.onStart()
        registerBroadcastReceiver()
    }


    override fun onResume() {
        super.onResume()
        registerBroadcastReceiver()
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart; clearing the field lets the next onStart
        // register a fresh receiver instead of returning early.
        unregisterReceiver(smsReceiver)
        smsReceiver = null
    }

    private fun initUI() = binding.apply {
        val font = ApplicationClass.boldTypeFace
        editCodeButton.typeface = font
        btnConfirmOtp.typeface = font
        passTitle.typeface = font
        resendCodeBtn.typeface = font
        passHint1.text = hintMessage
        setupOtpInputs()
    }

    private fun setupListeners() = binding.apply {
        btnConfirmOtp.setOnClickListener {
            val otpValue = getOtp()
            if (otpValue.length == 6) {
                login(username, Helper.ConvertDigitsToLatin(otpValue))
            } else {
                this@OtpActivity.showToast("لطفا تمام فیلدهای رمز عبور را وارد کنید")
            }
        }

        resendCodeBtn.setOnClickListener {
            resendCode(SendLoginClass(username))
        }

        editCodeButton.setOnClickListener {
            startActivity(Intent(this@OtpActivity, LoginActivity::class.java))
            finish()
        }
    }

    // --- SMS Retriever ---
    private fun startSmsRetriever() {
        val client = SmsRetriever.getClient(this)
        // A null sender means the consent request matches an SMS from any number.
        client.startSmsUserConsent(null)
            .addOnSuccessListener {
                Timber.tag("OTP").d("SMS Retriever started successfully")
            }
            .addOnFailureListener {
                Timber.tag("OTP").e("Failed to start SMS Retriever")
            }
    }

    private fun registerBroadcastReceiver() {
        // onStart and onResume both call this; keep a single registered receiver
        if (smsReceiver != null) return

        smsReceiver = SmsReceiver()
        smsReceiver?.smsReceiverListener = object : SmsReceiver.SmsReceiverListener {
            override fun onSuccess(intent: Intent?) {
                // Opens the intent the receiver hands over; the user's answer arrives in
                // onActivityResult under REQ_USER_CONSENT.
                startActivityForResult(intent, REQ_USER_CONSENT)
            }

            override fun onFailure() {
                Timber.tag("OTP").e("Failed in smsReceiverListener")
            }
        }

        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Only broadcasts from a sender holding SmsRetriever.SEND_PERMISSION reach this receiver.
        registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQ_USER_CONSENT && resultCode == RESULT_OK) {
            val message = data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            // A null message or one with no six-digit run gives an empty string, which fillOtp
            // ignores.
            val otp = extractOtpFromMessage(message ?: "")
            fillOtp(otp)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
    // --- OTP Helpers ---
    private fun setupOtpInputs() {
        val otpFields = arrayOf(
            binding.otp1, binding.otp2, binding.otp3,
            binding.otp4, binding.otp5, binding.otp6
        )
        for (i in otpFields.indices) {
            otpFields[i].addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Typing one character moves focus forward and clearing a field moves it back:
                    // filling field index 2 focuses index 3, while clearing index 0 or filling
                    // index 5 leaves focus where it is.
                    if (s != null && s.length == 1 && i < otpFields.lastIndex) {
                        otpFields[i + 1].requestFocus()
                    } else if (s != null && s.length == 0 && i > 0) {
                        otpFields[i - 1].requestFocus()
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }
    }

    private fun getOtp(): String {
        return listOf(binding.otp1, binding.otp2, binding.otp3, binding.otp4, binding.otp5, binding.otp6)
            .joinToString("") { it.text.toString() }
    }

    private fun extractOtpFromMessage(message: String): String {
        // The \b bounds reject longer runs: "code 482913." yields "482913", but "4829137" yields
        // nothing. Without a Unicode flag, \d here matches only ASCII digits.
        val pattern = "\\b\\d{6}\\b".toRegex()
        return pattern.find(message)?.value?.trim() ?: ""
    }

    private fun fillOtp(otp: String) {
        if (otp.length == 6) {
            val otpFields = arrayOf(
                binding.otp1, binding.otp2, binding.otp3,
                binding.otp4, binding.otp5, binding.otp6
            )
            otp.forEachIndexed { index, c -> otpFields[index].setText(c.toString()) }
            // Posting delays the click until the current callback has returned and the six setText
            // calls have run their focus watchers; it then follows the same path as a manual
            // confirm.
            binding.btnConfirmOtp.post { binding.btnConfirmOtp.performClick() }
        }
    }

    private fun login(username : String, otp : String) {
        MessageBox.ShowLoading(this)
        ApplicationClass.get(this).apiService.login(username,otp)
            .enqueue(object : RetrofitCallback<LoginApiClass?>(context = this) {
                override fun onResponseOk(response : LoginApiClass?) {
                    MessageBox.HideLoading(this@OtpActivity)
                    // A successful response without a token only hides the loader and leaves the
                    // user on this screen.
                    response?.token?.let {
                        controller.confirmLogin(username, it)
                        openMainActivity()
                    }
                }
                override fun onServerError(response: Response<LoginApiClass?>) {
                    MessageBox.HideLoading(this@OtpActivity)
                    if (response.code() == 401) {
                        // Runs the callback's general error handling before handing the 401
                        // response to the controller.
                        onError()
                        controller.showBlock(response)
                    } else {
                        super.onServerError(response)
                    }
                }
            })
    }

    private fun resendCode(post : SendLoginClass) {
        MessageBox.ShowLoading(this)
        // Restarts SMS listening so the new code can also be captured.
        startSmsRetriever()
        ApplicationClass.get(this).apiService.loginV3(post)
            .enqueue(object : RetrofitCallback<EmptyResponse?>(context = this) {
                override fun onResponseOk(response: EmptyResponse?) {
                    MessageBox.HideLoading(this@OtpActivity)
                    // The server's "USER_NOT_FOUND" message sends the user to sign-up; any other
                    // message, or an empty one, replaces the hint text.
                    if (response?.message == "USER_NOT_FOUND")
                        openSignupActivity()
                    else
                        binding.passHint1.text = response?.message ?: ""
                }

                override fun onError() {
                    MessageBox.HideLoading(this@OtpActivity)
                }
            })
    }

    private fun openSignupActivity(){
        val intent = Intent(this, SignUpActivity::class.java)
        intent.putExtra("username", this.username)
        // This screen stays on the back stack beneath sign-up.
        startActivity(intent)
    }
    private fun openMainActivity(){
        val intent = Intent(this, MainMapActivity::class.java)
        // Clearing the task removes the login screens, so Back from the map cannot return to them.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

}
