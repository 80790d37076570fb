/*
 * Provides a form for referring a new customer. The referral-code field is prefilled from the
 * saved token, and the name and mobile number are validated when the user confirms. Valid input is
 * posted through the API service; on success the fields are cleared and a confirmation dialog
 * shows the submitted name. Setup must run after the view is inflated, which onActivityCreated
 * guarantees. Responses arrive asynchronously, so the callback first checks that the view still
 * exists.
 */
package ir.tortarex.chabokdriver.view.marketing

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.transition.ChangeBounds
import androidx.transition.Fade

import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.helpers.JWTUtils
import ir.tortarex.chabokdriver.helpers.Kotlin.PrefHelper
import ir.tortarex.chabokdriver.helpers.Kotlin.RetrofitCallback
import ir.tortarex.chabokdriver.helpers.Kotlin.doOnTry
import ir.tortarex.chabokdriver.helpers.Kotlin.showToast
import ir.tortarex.chabokdriver.helpers.View.MessageBox
import ir.tortarex.chabokdriver.view.marketing.model.CustomerReferredModelsPost
import ir.tortarex.chabokdriver.view.marketing.model.ReferredModelList

class AddCustomerMarketingFragment : Fragment() {

    companion object {
        /**
         * Creating the fragment through this factory is what attaches the ChangeBounds
         * shared-element transitions and the fade enter and exit transitions; the bare constructor
         * sets none.
         */
        fun newInstance(): AddCustomerMarketingFragment {
            val fragment = AddCustomerMarketingFragment()
            fragment.sharedElementEnterTransition = ChangeBounds()
            fragment.sharedElementReturnTransition = ChangeBounds()
            fragment.enterTransition = Fade(Fade.IN)
            fragment.exitTransition = Fade(Fade.OUT)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_marketing_add_customer, container, false)
        return view
    }

    /**
     * This runs after onCreateView, so view is non-null here; the prefill and the listener wiring
     * both rely on that.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        doOnTry({
            // The field shows whatever JWTUtils.getItem returns for the "refcode" key of the
            // stored token.
            view!!.findViewById<AppCompatEditText>(R.id.et_refcode_marketing).setText(
                JWTUtils.getItem(
                    "refcode",
                    PrefHelper(requireContext()).token
                )
            )
        })

        // Nothing is sent unless every check passes. The posted values are the field texts as
        // typed, because validation trims them only for its comparisons.
        view!!.findViewById<LinearLayout>(R.id.lnrConfirm).setOnClickListener {
            if (checkAnyThingFine()) {
                val post = CustomerReferredModelsPost(
                    view!!.findViewById<AppCompatEditText>(R.id.et_name_marketing)
                        .text.toString(),
                    view!!.findViewById<AppCompatEditText>(R.id.et_number_marketing)
                        .text.toString()
                )
                sendAccount(post)
            }

        }
    }


    /**
     * The checks run in order and stop at the first failure, which sets an error on the offending
     * field and shows a toast. A name passes only if its trimmed length is above 3, so "Ali" fails
     * and "Alia" passes.
     */
    private fun checkAnyThingFine(): Boolean {
        if (view!!.findViewById<AppCompatEditText>(R.id.et_name_marketing)!!
                .text!!.toString().trim().isEmpty()
        ) {
            view!!.findViewById<AppCompatEditText>(R.id.et_name_marketing)
                .error = "نام  مشتری نمی تواند خالی باشد"

            showToast("نام  مشتری نمی تواند خالی باشد")
            return false
        }
        if (view!!.findViewById<AppCompatEditText>(R.id.et_name_marketing)!!
                .text!!.toString().trim().length <= 3
        ) {
            view!!.findViewById<AppCompatEditText>(R.id.et_name_marketing)?.error =
                "نام  مشتری نمی تواند کمتر از 3 حرف باشد"

            showToast("نام مشتری غیر قابل قبول می باشد")
            return false
        }
        if (view!!.findViewById<AppCompatEditText>(R.id.et_number_marketing)?.text!!.toString()
                .trim().isEmpty()
        ) {
            view!!.findViewById<AppCompatEditText>(R.id.et_number_marketing)!!.error =
                "شماره موبایل نمیتواند خالی باشد"
            showToast("لطفا شماره موبایل را وارد کنید")
            return false
        }
        // The number is trimmed before this check; a blank number has already been rejected above.
        if (!isValidNumber(
                view!!.findViewById<AppCompatEditText>(R.id.et_number_marketing)!!
                    .text!!.toString().trim()
            )
        ) {
            view!!.findViewById<AppCompatEditText>(R.id.et_number_marketing)!!.error =
                "شماره موبایل وارد شده صحیح نمی باشد"
            showToast("شماره موبایل وارد شده صحیح نمی باشد")
            return false
        }
        return true
    }

    // Accepts 11 digits starting with '0' or 10 digits starting with '9'
    private fun isValidNumber(s: String): Boolean {
        val valid: Boolean
        // Only the length and the first character are tested. An 11-character string starting with
        // '0' passes, a 10-character string starting with '9' passes, and a 10-character string
        // starting with '0' fails.
        valid = if (s.trim().length == 11 && s.trim()[0] == '0') {
            true
        } else {
            s.trim().length == 10 && s.trim()[0] == '9'
        }
        return valid
    }

    private fun sendAccount(post: CustomerReferredModelsPost) {
        // The loading box appears before the request is queued, because enqueue returns
        // immediately and the result comes later in the callback.
        MessageBox.ShowLoading(activity)

        val call =
            ApplicationClass.get(requireActivity()).apiService.referCustomer(post)
        call.enqueue(object : RetrofitCallback<ReferredModelList>(requireActivity()) {
            override fun onResponseOk(response: ReferredModelList) {
                // The response can arrive after the fragment's view has been destroyed; returning
                // early keeps the view!! calls below from throwing.
                if (view == null) return
                view!!
                    .findViewById<AppCompatEditText>(R.id.et_name_marketing).setText("")
                view!!
                    .findViewById<AppCompatEditText>(R.id.et_number_marketing).setText("")
                // The confirmation dialog shows the name from the submitted post, since the field
                // has just been cleared.
                customerMarketingDialog(requireActivity(), post.name)
            }
        })
    }

    /**
     * The dialog has no title and a transparent window background, and a touch outside it cancels
     * it.
     */
    internal fun customerMarketingDialog(act: Activity, name: String) {
        val dialog = Dialog(act, R.style.MyDialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_customer_refer)

        val tv_code: TextView = dialog.findViewById(R.id.tv_code)
        val tv_return: View = dialog.findViewById(R.id.tvReturn)
        val btn: Button = dialog.findViewById(R.id.btn_ok)
        tv_code.text = name
        doOnTry({
            dialog.show()
        })
        btn.setOnClickListener {
            dialog.dismiss()

        }
        // "Return" closes the dialog and then backs out of the referral form, while the OK button
        // only closes the dialog.
        tv_return.setOnClickListener {
            dialog.dismiss()
            doOnTry({
                requireActivity().onBackPressed()
            })
        }

    }
}
