/*
 * Shows a phone-number login screen: it checks the typed number, posts it through the app's
 * Retrofit service and, on a successful reply, swaps in SendReqFragment with the returned uid and
 * the entered number. A prefilled number travels from newInstance through the arguments bundle, is
 * read in onCreate and written into the field in onActivityCreated, after onCreateView has created
 * the binding. The shared isInPageLogin flag is true while this view exists. The pending call is
 * kept in mCall so that onDestroyView can cancel it.
 */
package ir.tortarex.chabokdriver.login.LoginFragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.helpers.Kotlin.RetrofitCallback
import ir.tortarex.chabokdriver.helpers.Kotlin.boldString
import ir.tortarex.chabokdriver.helpers.Kotlin.changeTo
import ir.tortarex.chabokdriver.helpers.Kotlin.showToast
import ir.tortarex.chabokdriver.helpers.View.MessageBox
import ir.tortarex.chabokdriver.models.Rest.Receive.LoginResponse
import ir.tortarex.chabokdriver.models.Rest.Send.SendLoginClass
import ir.tortarex.chabokdriver.view.login.LoginFragments.SendReqFragment
import ir.tortarex.chabokdriver.databinding.FragmentLoginBinding
import retrofit2.Call

class LoginFragment : Fragment() {
    private lateinit var binding: FragmentLoginBinding
    internal var mCall: Call<LoginResponse>? = null
    private var number: String? = null

    // Accepts 11-digit numbers starting with '0' or 10-digit numbers starting with '9'
    private val isPhoneCorrect: Boolean
        get() {
            // The length test runs first, so the [0] index is never reached on empty input; for
            // example "09121234567" (11 chars, leading '0') and "9121234567" (10 chars, leading
            // '9') pass, while "9121234567X" fails.
            val firstWord = binding.etNumber.text.toString().trim { it <= ' ' }.length == 11 && binding.etNumber.text.toString().trim { it <= ' ' }[0] == '0'
            val value: Boolean
            val firstLetter = binding.etNumber.text.toString().trim { it <= ' ' }.length == 10 && binding.etNumber.text.toString().trim { it <= ' ' }[0] == '9'
            value = firstWord || firstLetter
            return value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when the fragment was built without newInstance.
        number = arguments?.getString("number")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewM = inflater.inflate(R.layout.fragment_login, container, false)
        binding = FragmentLoginBinding.bind(viewM)
        isInPageLogin = true
        return viewM
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (activity != null)
            activity!!.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        binding.etNumber.setText(number)

        binding.btnLogin.setOnClickListener {
            if (isPhoneCorrect) {
                // The raw field text is sent here, while the check above used the trimmed text.
                val post = SendLoginClass(binding.etNumber.text.toString())
                loginService(post)
            } else
                showToast("شماره موبایل را به درستی وارد نکرده اید")
        }
        binding.tvTerm.boldString("شرایط و قوانین")
        binding.tvTerm.setOnClickListener {

            // Falls back to a fixed support URL when the config has no driver link.
            val web = if (ApplicationClass.configData.driver_support_link != null)
                ApplicationClass.configData.driver_support_link
            else
                "http://delivery-app.example/support/driver"
            // The chooser lets the user pick which app opens the link.
            startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse(web)), "انتخاب مرورگر"))
        }
    }


    private fun loginService(post: SendLoginClass) {
        MessageBox.ShowLoading(activity)
        // Stored in a field so onDestroyView can cancel the request if the view goes away first.
        mCall = ApplicationClass[activity!!].apiService.loginApi(post)
        mCall?.enqueue(object : RetrofitCallback<LoginResponse?>(requireActivity()) {
            override fun onResponseOk(response: LoginResponse?) {
                gotoFragment(
                        SendReqFragment.newInstance(
                                response!!.data.uid,
                                post.username
                        )
                )

            }
        })
    }


    fun gotoFragment(fragment: Fragment) {
        // If the fragment is no longer attached, fragmentManager is null and navigation is quietly
        // skipped.
        fragmentManager?.let {
            it.changeTo(R.id.ftHolder, fragment)
        }
    }

    companion object {
        fun newInstance(number: String): LoginFragment {
            val fragment = LoginFragment()
            val bundle = Bundle()
            bundle.putString("number", number)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Lives on the companion, so one value is shared by every instance and visible to other
         * code.
         */
        var isInPageLogin = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops a late reply from trying to navigate after this view is gone.
        if (mCall != null)
            mCall!!.cancel()
        isInPageLogin = false
    }
}
