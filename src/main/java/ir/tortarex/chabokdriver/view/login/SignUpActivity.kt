/*
 * Runs a driver sign-up screen. It marks the required field labels with a red asterisk, prefills
 * the username field from the launching intent, and loads a config response to fill a wrapping
 * grid of refer-vehicle choices. Tapping confirm runs checkAnyThingFine, which stops at the first
 * bad field. Only when every check passes are the trimmed values, with username and mobile passed
 * through ConvertDigitsToLatin, sent to createDriver. A successful create request opens
 * OtpActivity with the username and the message returned by the server.
 */
package ir.tortarex.chabokdriver.view.login

import android.content.Intent
import ir.tortarex.chabokdriver.helpers.Kotlin.showToast
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.Helper.ConvertDigitsToLatin
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.databinding.ActivitySignupBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.RetrofitCallback
import ir.tortarex.chabokdriver.helpers.View.MessageBox
import ir.tortarex.chabokdriver.models.Rest.Receive.EmptyResponse
import ir.tortarex.chabokdriver.models.Rest.Receive.GetConfigReceiveClass
import ir.tortarex.chabokdriver.models.Rest.Send.SendCreateDriver
import ir.tortarex.chabokdriver.view.base.BaseActivity
import ir.tortarex.chabokdriver.view.base.NetworkCallbackWithResponse
import ir.tortarex.chabokdriver.view.login.adapter.VehicleAdapter
import ir.tortarex.chabokdriver.view.main.getConfigRetro

class SignUpActivity : BaseActivity() {
    /**
     * Assigned first thing in onCreate; every other member reads views through it, so none may run
     * before setContentView.
     */
    private lateinit var binding: ActivitySignupBinding
    private var controller: Controller? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.lnrConfirm.typeface = ApplicationClass.boldTypeFace
        binding.usernameLabel.typeface = ApplicationClass.boldTypeFace
        binding.nameLabel.typeface = ApplicationClass.boldTypeFace
        binding.familyLabel.typeface = ApplicationClass.boldTypeFace
        binding.fatherNameLabel.typeface = ApplicationClass.boldTypeFace
        binding.mobileLabel.typeface = ApplicationClass.boldTypeFace
        binding.driverCarLabel.typeface = ApplicationClass.boldTypeFace
        // Runs after the typeface is set; addRedAsterisk appends to the label's current text, so
        // calling it twice on one label would add two asterisks.
        addRedAsterisk(binding.usernameLabel)
        addRedAsterisk(binding.nameLabel)
        addRedAsterisk(binding.familyLabel)
        addRedAsterisk(binding.fatherNameLabel)
        addRedAsterisk(binding.mobileLabel)
        addRedAsterisk(binding.driverCarLabel)

        binding.ivBack.setOnClickListener { onBackPressed() }

        controller = Controller(this)

        // A missing extra becomes an empty string, which leaves the field as the layout defines
        // it.
        val ts = intent.getStringExtra("username") ?: ""
        if (ts.isNotEmpty()){
            binding.etUsername.setText(ts)
        }

        // Flexbox rows wrap, so vehicle items flow across several lines with the free space spread
        // between them.
        binding.RvVehecleSelectRefer
            .apply {
                layoutManager = FlexboxLayoutManager(this@SignUpActivity).apply {
                    flexWrap = FlexWrap.WRAP
                    flexDirection = FlexDirection.ROW
                    justifyContent = JustifyContent.SPACE_BETWEEN
                    alignItems = AlignItems.STRETCH
                }
            }
        // The adapter exists only after this request finishes; until then checkAnyThingFine sees
        // no VehicleAdapter and reports that no vehicle is chosen.
        getConfigRetro(this,object :NetworkCallbackWithResponse<GetConfigReceiveClass>{
            override fun onRequestFinish(responseObject: GetConfigReceiveClass) {
                binding.RvVehecleSelectRefer.adapter = VehicleAdapter(responseObject.referVehicles)
            }

        })


        binding.lnrConfirm.setOnClickListener {
            if (checkAnyThingFine()) {
                val username = ConvertDigitsToLatin(binding.etUsername.text.toString().trim())
                val name = binding.etName.text.toString().trim()
                val family = binding.etFamily.text.toString().trim()
                // The hard cast and !! cannot throw here, because checkAnyThingFine returned true
                // only after finding a VehicleAdapter with a non-null selectedItem.
                val vehicle = (binding.RvVehecleSelectRefer.adapter as VehicleAdapter).selectedItem!!
                val fatherName =binding.etFatherName.text.toString().trim()
                val mobile = ConvertDigitsToLatin(binding.etMobile.text.toString().trim())
                createDriver(username,name,family,mobile,fatherName,vehicle)
            }
        }
    }


    /**
     * Checks run in a fixed order: name, family, father name, mobile, username, then vehicle. The
     * first failure sets that field's error, shows the same text as a toast and returns false, so
     * only one problem is reported per tap.
     */
    private fun checkAnyThingFine(): Boolean {
        if (binding.etName.text.toString().trim().isEmpty()) {
            binding.etName.error = "نام نمی تواند خالی باشد"
            this.showToast("نام نمی تواند خالی باشد")
            return false
        }
        // Length is counted after trimming, so " Al " (2 letters) fails and "Ali" passes.
        if (binding.etName.text.toString().trim().length < 3) {
            binding.etName.error = "نام نمی تواند کمتر از 3 حرف باشد"
            this.showToast("نام نمی تواند کمتر از 3 حرف باشد")
            return false
        }
        if (binding.etFamily.text.toString().trim().isEmpty()) {
            binding.etFamily.error = "نام خانوادگی نمی تواند خالی باشد"
            this.showToast("نام خانوادگی نمی تواند خالی باشد")
            return false
        }
        if (binding.etFamily.text.toString().trim().length < 3) {
            binding.etFamily.error = "نام خانوادگی نمی تواند کمتر از 3 حرف باشد"
            this.showToast("نام خانوادگی نمی تواند کمتر از 3 حرف باشد")
            return false
        }
        if (binding.etFatherName.text.toString().trim().isEmpty()) {
            binding.etFatherName.error = "نام پدر نمی تواند خالی باشد"
            this.showToast("نام پدر نمی تواند خالی باشد")
            return false
        }
        if (binding.etFatherName.text.toString().trim().length < 3) {
            binding.etFatherName.error = "نام پدر نمی تواند کمتر از 3 حرف باشد"
            this.showToast("نام پدر نمی تواند کمتر از 3 حرف باشد")
            return false
        }

        // The value goes through the same ConvertDigitsToLatin call used when the request is
        // built, so the checked value and the sent value match.
        val mobileNo = ConvertDigitsToLatin(binding.etMobile.text.toString().trim())
        if (mobileNo.isEmpty()) {
            binding.etMobile.error = "شماره موبایل نمی تواند خالی باشد"
            this.showToast("شماره موبایل نمی تواند خالی باشد")
            return false
        }
        // Regex.matches must cover the whole string: "09123456789" (11 characters) passes, while
        // "9123456789" or a 12-digit value fails.
        val mobilePattern = "09[0-9]{9}".toRegex()
        if (!mobilePattern.matches(mobileNo)) {
            binding.etMobile.error = "شماره موبایل نامعتبر است"
            this.showToast("شماره موبایل نامعتبر است")
            return false
        }



        val username = ConvertDigitsToLatin(binding.etUsername.text.toString().trim())
        if (username.isEmpty()) {
            binding.etUsername.error = "کد ملی نمی تواند خالی باشد"
            this.showToast("کد ملی نمی تواند خالی باشد")
            return false
        }
        // The username must be exactly ten digits: "0012345678" passes, while nine digits or any
        // non-digit character fails.
        val mellicodePattern = "\\d{10}".toRegex()
        if (username.length != 10 || !mellicodePattern.matches(username)) {
            binding.etUsername.error = "کد ملی نامعتبر است"
            this.showToast("کد ملی نامعتبر است")
            return false
        }

        // The safe cast also yields null while the config request is still pending, so that case
        // shows the same toast.
        if ((binding.RvVehecleSelectRefer.adapter as? VehicleAdapter)?.selectedItem==null){
            this.showToast("لطفا وسیله نقلیه را مشخص نمایید")
            return false
        }

        return true
    }

    /**
     * Appends " *" and colours only the last character. For example, "Name" becomes "Name *", and
     * the span covers index 5 to 6, the asterisk alone.
     */
    private fun addRedAsterisk(textView: TextView) {
        val text = "${textView.text} *"
        val spannableString = SpannableStringBuilder(text)
        val asteriskSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.red_light))
        spannableString.setSpan(
            asteriskSpan,
            spannableString.length - 1,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        textView.text = spannableString
    }

    /**
     * The loader shown here is hidden in both callbacks. carPlk receives the id of the selected
     * vehicle item.
     */
    private fun createDriver(username: String, firstName: String, lastName: String, mobileNo: String, fatherName: String,carPlk: Int) {
        MessageBox.ShowLoading(this)
        // SendCreateDriver takes its arguments by position in the order username, mobile, first
        // name, last name, father name, vehicle, which differs from this method's parameter order.
        ApplicationClass.get(this).apiService
            .createDriver(
                SendCreateDriver(
                    username,mobileNo,firstName,lastName,fatherName,carPlk
                )
            ).enqueue(object : RetrofitCallback<EmptyResponse?>(this) {
                override fun onResponseOk(responseObject: EmptyResponse?) {
                    MessageBox.HideLoading(this@SignUpActivity)
                    // A null body hides the loader but neither opens the next screen nor shows a
                    // message.
                    if (responseObject != null) {
                        openOtpActivity(responseObject.message)
                    }
                }

                // Any failure reported by RetrofitCallback leaves the user on this screen with the
                // form intact, so they can tap confirm again.
                override fun onError() {
                    this@SignUpActivity.showToast("خطا در ایجاد حساب کاربری")
                    MessageBox.HideLoading(this@SignUpActivity)
                }
            })
    }

    /**
     * Re-reads the username from the field, trimmed but not passed through ConvertDigitsToLatin,
     * and forwards it with the server hint under the "username" and "hintMessage" keys.
     */
    internal fun openOtpActivity(hintMessage: String) {
        val intent = Intent(this, OtpActivity::class.java)
        intent.putExtra("username", binding.etUsername.text.toString().trim())
        intent.putExtra("hintMessage", hintMessage)
        startActivity(intent)
    }

}
