/*
 * Handles the verification-code step of login. It reads a user id and phone number from its
 * arguments, runs a countdown that keeps resend locked, and posts the typed code to the verify
 * endpoint. A CountDownTimer started in onActivityCreated sets canResend when it finishes.
 * Resending through the confirm dialog calls the login endpoint and restarts the countdown on
 * success. A successful verify passes the token to Controller and opens MainMapActivity, and
 * onDestroyView cancels any pending call and the timer.
 */
package ir.tortarex.chabokdriver.view.login.LoginFragments

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.Fragment

import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.Helper
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.helpers.Kotlin.RetrofitCallback
import ir.tortarex.chabokdriver.helpers.Kotlin.goTo
import ir.tortarex.chabokdriver.helpers.Kotlin.showToast
import ir.tortarex.chabokdriver.helpers.View.MessageBox
import ir.tortarex.chabokdriver.models.Rest.BaseResponseInterface
import ir.tortarex.chabokdriver.models.Rest.Receive.GetConfigReceiveClass
import ir.tortarex.chabokdriver.models.Rest.Receive.LoginResponse
import ir.tortarex.chabokdriver.models.Rest.Receive.VerifyResponse
import ir.tortarex.chabokdriver.models.Rest.Send.SendLoginClass
import ir.tortarex.chabokdriver.models.Rest.Send.SendVerifyClass
import ir.tortarex.chabokdriver.repository.api.ApiService
import ir.tortarex.chabokdriver.repository.database.DatabaseManager
import ir.tortarex.chabokdriver.view.login.Controller
import ir.tortarex.chabokdriver.view.main.MainMapActivity

import java.util.Locale

import ir.tortarex.chabokdriver.databinding.FragmentSendreqcodeBinding

import retrofit2.Call

import timber.log.Timber

class SendReqFragment : Fragment() {
    private lateinit var binding: FragmentSendreqcodeBinding

    private var uid: Int = 0
    var number: String? = null
    var apiService: ApiService? = null
    /**
     * Kept in a field so onDestroyView can cancel the verify request if the view goes away before
     * it answers.
     */
    var mCall: Call<VerifyResponse>?= null
    /**
     * Holds the resend login request for the same cancellation in onDestroyView.
     */
    var mCallResend: Call<LoginResponse>?= null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set only by the timer's onFinish and cleared again each time startTimer runs; the tvTimer
     * click checks it.
     */
    private var canResend = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DatabaseManager.init(activity!!)
        apiService = ApplicationClass.get(requireActivity()).apiService
        // Both argument reads use arguments!!, so the fragment must be built with newInstance or
        // given a bundle by hand. A missing "id" reads as 0, and a missing "number" later breaks
        // the number!! in sendVerify.
        uid = arguments!!.getInt("id")
        number = arguments!!.getString("number")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_sendreqcode, container, false)
        binding = FragmentSendreqcodeBinding.bind(rootView)
        // The companion flag is true from view creation until onDestroyView clears it.
        isInPageSendReq=true
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity!!.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        startTimer()

        btnHandle()

        // With the support link present, the label is filled from the cached config right away.
        // Otherwise a placeholder is shown and getConfig is called with showText true, so the
        // label is rewritten once the config arrives.
        if (ApplicationClass.configData.driver_support_link != null) {
            binding.tvresend.text   =
                String.format("در صورت عدم دریافت کد با %s تماس حاصل نمایید ", ApplicationClass.configData.customer_support_number)
        } else {
            binding.tvresend.text   =" تماس با پشتیبانی"
            getConfig(activity,true)
        }
    }

    private fun btnHandle() {

        binding.tvresend.setOnClickListener(View.OnClickListener {
            // Calls the configured support number when it is neither null nor empty, and otherwise
            // the built-in number.
            if (ApplicationClass.configData.customer_support_number != null && ApplicationClass.configData.customer_support_number != "") {
               Helper.CallToMobile(activity, ApplicationClass.configData.customer_support_number);
             } else {
                 Helper.CallToMobile(activity, "02100000000");
             }
        })


        binding.btnOk.setOnClickListener (View.OnClickListener {
            // Nothing to send while the code field is empty or not a number
            val code = binding.etCode.text.toString().toIntOrNull() ?: return@OnClickListener
            sendVerify(uid,
                SendVerifyClass(code)
            )
        })

        binding.tvTimer.setOnClickListener (View.OnClickListener {
            // Taps during the countdown are ignored, because canResend stays false until onFinish.
            if(canResend ){
                ResendDialog(activity,number)
            }
        })

        // Asks before leaving the screen to edit the number; see RepearDialog.
        binding.tvRepere!!.setOnClickListener (View.OnClickListener {
            RepearDialog(activity,number)
        })
        binding.tvTerm!!.setOnClickListener(View.OnClickListener {
            var link: String? = "http://support.example/support/driver";
            // A support link from the config replaces the built-in default, and the chooser lets
            // the user pick which app opens it.
            if (ApplicationClass.configData.driver_support_link != null){
                link=ApplicationClass.configData.driver_support_link;
            }
            startActivity(Intent.createChooser(Intent(
                Intent.ACTION_VIEW ,
                Uri.parse(link)),"انتخاب مرورگر"))
        })
    }

    /**
     * Reuses the dialog_gps layout with its texts replaced. Its confirm button resends the code
     * through LoginService, and its other button pops back to the number-entry screen.
     */
    fun ResendDialog(activity: Activity?, number: String?) {
        val myDialog = Dialog(activity!!, R.style.MyDialogTheme)
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        myDialog.setCanceledOnTouchOutside(true)
        myDialog.setCancelable(true)
        myDialog.setContentView(R.layout.dialog_gps)
        myDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val DialogBody = myDialog.findViewById<TextView>(R.id.tv_msg_gps)
        val DialogTurnOnGps = myDialog.findViewById<TextView>(R.id.tv_open_gps)
        val DialogcancelGps = myDialog.findViewById<TextView>(R.id.tv_cancel)
        DialogBody.text = String.format(" آیا شماره خود را به درستی وارد کرده اید؟ \nشماره وارد شده : %s", number)
        DialogTurnOnGps.text = " بله "
        DialogcancelGps.text = " ویرایش شماره "
        DialogTurnOnGps.setOnClickListener(View.OnClickListener {
            LoginService(SendLoginClass(number))
            myDialog.dismiss()
        })
        DialogcancelGps.setOnClickListener(View.OnClickListener {
            // Going back like this returns the user to wherever the number was typed, so they can
            // correct it.
            requireActivity().onBackPressed()
            myDialog.dismiss()
        })
        myDialog.show()
    }

    /**
     * Same dialog layout as ResendDialog. Confirm goes back to edit the number, and the other
     * button only closes the dialog.
     */
    fun RepearDialog(activity: Activity?, number: String?) {
        val myDialog = Dialog(activity!!, R.style.MyDialogTheme)
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        myDialog.setCanceledOnTouchOutside(true)
        myDialog.setCancelable(true)
        myDialog.setContentView(R.layout.dialog_gps)
        myDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val DialogBody = myDialog.findViewById<TextView>(R.id.tv_msg_gps)
        val DialogTurnOnGps = myDialog.findViewById<TextView>(R.id.tv_open_gps)
        val DialogcancelGps = myDialog.findViewById<TextView>(R.id.tv_cancel)
        DialogBody.text = String.format("آیا مایل به ویرایش شماره %s هستید؟ ", number)
        DialogTurnOnGps.text = " بله "
        DialogcancelGps.text = " خیر "
        DialogTurnOnGps.setOnClickListener(View.OnClickListener {
            requireActivity().onBackPressed()
            myDialog.dismiss()
        })
        DialogcancelGps.setOnClickListener(View.OnClickListener {
            myDialog.dismiss()
        })
        myDialog.show()
    }

    /**
     * Re-posts the login request for the same number so the server sends a new code. A loading box
     * is shown before the call goes out.
     */
    fun LoginService( post: SendLoginClass) {



        MessageBox.ShowLoading(context)
        mCallResend = apiService!!.loginApi(post)
        mCallResend!!.enqueue(object : RetrofitCallback<LoginResponse>(requireActivity() ) {

            override fun onResponseOk(response: LoginResponse) {
                // Only a success restarts the countdown. On failure canResend stays true, so the
                // user can try again at once.
                if (response.isSuccess()) {
                    startTimer()
                } else {
                    showError( response,"خطا لطفا با پشتیبانی تماس بگیرید" )
                }
            }
        })
    }

    internal fun startTimer() {

        // A configured activation_timeout of 0 falls back to 60 seconds. Any other value, for
        // example 90, is used as given.
        var activation_time_out=60;
        if (ApplicationClass.configData.activation_timeout !=0)
            activation_time_out= ApplicationClass.configData.activation_timeout ;
        // Resend stays locked until onFinish, so clicks on binding.tvTimer do nothing while the countdown
        // runs.
        canResend = false
        // Shows one second less than the full window before the first tick, so 60 displays as
        // "59".
        binding.tvTimer!!.text = (activation_time_out - 1).toString() + ""

            binding.tvTimer!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity!!.getResources().getDimension(R.dimen._12ssp))

        // The bar's maximum is in milliseconds: 60 seconds gives 60000. Each tick sets progress to
        // the time left, so the bar drains toward 0.
        binding.pbSendReqCode!!.max = activation_time_out * 1000

        val finalTime = activation_time_out
        // The tick interval is 1 ms, so onTick runs as often as the main thread delivers it rather
        // than once a second.
        countDownTimer = object : CountDownTimer((activation_time_out * 1000).toLong(), 1) {
            override fun onTick(leftTimeInMilliseconds: Long) {
                val seconds = leftTimeInMilliseconds / 1000

                if (binding.pbSendReqCode == null) return
                if (binding.tvTimer == null) return

                binding.pbSendReqCode!!.progress = leftTimeInMilliseconds.toInt()
                // The text shows whole seconds left, wrapped by the timeout. With 60 s, 45300 ms
                // left shows "45", and a tick at exactly 60000 ms would show "00".
                binding.tvTimer.text = String.format(Locale.getDefault(), "%02d", seconds % finalTime)
            }

            override fun onFinish() {
                // Unlocks the tvTimer click, swaps the countdown for the resend label in a smaller
                // text size, and empties the bar.
                canResend = true
                binding.tvTimer!!.text = "ارسال مجدد";
                binding.tvTimer!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity!!.getResources().getDimension(R.dimen._5ssp))
                binding.pbSendReqCode!!.progress=0;
            }
        }.start()
    }


    private fun getConfig(activity: Activity?,showText:Boolean) {
        val call = ApplicationClass.get(activity!!).apiService.getConfig("driver")
        call.enqueue(object : RetrofitCallback<GetConfigReceiveClass>(requireActivity() , false) {
            override fun onResponseOk(response: GetConfigReceiveClass) {
                // Replaces the shared config object with the whole reply, so later reads of
                // support number and link anywhere see the fresh values.
                ApplicationClass.configData = response;

                // When showText is set, the label is rewritten with the support number from the
                // new config.
                if (showText){
                    binding.tvresend!!.text   =
                        String.format("در صورت عدم دریافت کد با %s تماس حاصل نمایید ",
                            ApplicationClass.configData.customer_support_number) }

            }
        })
    }

    private fun sendVerify(id :Int,post: SendVerifyClass) {
        MessageBox.ShowLoading(activity)
        // The user id from the arguments goes with the request, and the typed code goes in the
        // body.
        mCall = apiService!!.verify(id,post)
        mCall?.enqueue(object : RetrofitCallback<VerifyResponse>(requireActivity()) {
            override fun onResponseOk(response: VerifyResponse) {

                if (response.isSuccess()) {
                    val controller = Controller(requireActivity())
                    // Requires a non-null number argument. Controller gets the number and the
                    // returned token before MainMapActivity is opened.
                    controller.confirmLogin(number!!, response.data.token)
                    requireActivity().goTo(MainMapActivity::class.java)

                } else {
                    showError( response,"خطا لطفا با پشتیبانی تماس بگیرید" )
                }
            }
        })
    }

    /**
     * Shows the server's message for a reply with success false, or the fallback when it has none.
     */
    private fun showError(r: BaseResponseInterface, fallback: String) {
        showToast(r.error_message ?: fallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isInPageSendReq=false
        // Cancelling both requests stops their callbacks from touching a view that has just been
        // destroyed.
        if (mCall != null) {
            mCall!!.cancel();
        }
        if (mCallResend != null) {
            mCallResend!!.cancel();
        }
        // Cancelling stops further onTick and onFinish calls, which would otherwise write into the
        // released binding.
        if ( countDownTimer !=null){

            countDownTimer!!.cancel();
            Timber.e("countDownTimer canceled")
        }
    }

    companion object {
        /**
         * Shared by every instance. It reads true only while a SendReqFragment view exists.
         */
        var isInPageSendReq = false
        fun newInstance(id: Int, number: String?): SendReqFragment {
            // The 4 is just an initial capacity hint. The "id" and "number" keys are the ones
            // onCreate reads back.
            val bundle = Bundle(4)
            bundle.putInt("id", id)
            bundle.putString("number",number)
            val fragment = SendReqFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
