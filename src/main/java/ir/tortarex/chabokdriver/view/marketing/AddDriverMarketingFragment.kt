/*
 * A form screen for referring a driver: the user types a name, a mobile number and an ncode, picks
 * a vehicle from a horizontal list, and submits. The vehicle list comes from
 * ApplicationClass.configData when its referVehicles is present, and otherwise from
 * getConfigRetro. Tapping a vehicle stores its id in vehacle, which the validation and the submit
 * step both read later. The confirm button runs checkAnyThingFine first. Only when that passes
 * does referDriver post the form, and a successful reply clears the fields and opens
 * driverMarketingDialog.
 */
package ir.tortarex.chabokdriver.view.marketing

import android.app.Activity
import android.app.Dialog
import android.content.Context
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.helpers.Kotlin.OnItemClickListener
import ir.tortarex.chabokdriver.helpers.Kotlin.RetrofitCallback
import ir.tortarex.chabokdriver.helpers.Kotlin.doOnTry
import ir.tortarex.chabokdriver.helpers.Kotlin.getAdp
import ir.tortarex.chabokdriver.helpers.Kotlin.init
import ir.tortarex.chabokdriver.helpers.Kotlin.showToast
import ir.tortarex.chabokdriver.helpers.View.MessageBox
import ir.tortarex.chabokdriver.models.Rest.Receive.GetConfigReceiveClass
import ir.tortarex.chabokdriver.view.base.NetworkCallbackWithResponse
import ir.tortarex.chabokdriver.view.main.getConfigRetro
import ir.tortarex.chabokdriver.view.marketing.adapter.VehicleAdapter
import ir.tortarex.chabokdriver.view.marketing.adapter.VehicleClass
import ir.tortarex.chabokdriver.view.marketing.model.ReferredModelList
import ir.tortarex.chabokdriver.view.marketing.model.ReferredModelsPost

class AddDriverMarketingFragment : androidx.fragment.app.Fragment() {
    /**
     * Holds the id of the vehicle tapped last, and -1 means nothing has been picked yet, which
     * checkAnyThingFine rejects. It is not written to savedInstanceState, so a recreated fragment
     * starts again at -1.
     */
    private var vehacle = -1

    companion object {
        /**
         * Returns a new fragment with ChangeBounds set for the shared-element enter and return
         * transitions and Fade set for entering and exiting.
         */
        fun newInstance(): AddDriverMarketingFragment {
            return AddDriverMarketingFragment().apply {
                this.apply {
                    sharedElementEnterTransition = androidx.transition.ChangeBounds()
                    sharedElementReturnTransition = androidx.transition.ChangeBounds()
                    enterTransition = androidx.transition.Fade(androidx.transition.Fade.MODE_IN)
                    exitTransition = androidx.transition.Fade(androidx.transition.Fade.MODE_OUT)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_marketing_add_driver,
                container,
                false)
    }

    /**
     * By this point onCreateView has returned the inflated layout, so requireView can find the
     * widgets.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Hands a horizontal, non-reversed LinearLayoutManager to the init helper for the vehicle
        // list.
        requireView().findViewById<RecyclerView>(R.id.RvVehecleSelectRefer)
                .init(LinearLayoutManager(requireContext(),
                        LinearLayoutManager.HORIZONTAL,
                        false))
        // The same listener is used in both branches below, so tapping a vehicle sets vehacle in
        // the same way whichever source filled the list.
        val vehicleClickListener = object : OnItemClickListener<VehicleClass> {
            override fun onItemClick(item: VehicleClass) {
                vehacle = item.id
            }

        }
        // When the config already holds referVehicles, the adapter and listener are attached at
        // once; otherwise nothing is attached until the config request answers.
        if (ApplicationClass.configData.referVehicles != null) {
            (requireView().findViewById<RecyclerView>(R.id.RvVehecleSelectRefer) as RecyclerView).adapter =
                    VehicleAdapter(ApplicationClass.configData.referVehicles)
            (requireView().findViewById<RecyclerView>(R.id.RvVehecleSelectRefer))
                    .getAdp<VehicleAdapter>()
                    .addItemClickListener(vehicleClickListener)
        } else {
            // Until onRequestFinish runs, the list has no adapter, so no vehicle can be tapped and
            // vehacle stays at -1.
            getConfigRetro(requireActivity(),
                    object : NetworkCallbackWithResponse<GetConfigReceiveClass> {
                        override fun onRequestFinish(response: GetConfigReceiveClass) {
                            (requireView().findViewById<RecyclerView>(R.id.RvVehecleSelectRefer)).adapter =
                                    VehicleAdapter(response.referVehicles)
                            // the adapter only exists once the config has arrived
                            (requireView().findViewById<RecyclerView>(R.id.RvVehecleSelectRefer))
                                    .getAdp<VehicleAdapter>()
                                    .addItemClickListener(vehicleClickListener)
                        }
                    })
        }
        // The three texts are read at the moment of the click. They are sent as typed, because the
        // trimming happens only inside the validation.
        requireView().findViewById<LinearLayout>(R.id.lnrConfirm).setOnClickListener {
            if (checkAnyThingFine())
                referDriver(requireView().findViewById<AppCompatEditText>(R.id.et_name_marketing).text.toString(),
                        requireView().findViewById<AppCompatEditText>(R.id.et_number_marketing).text.toString(),
                        requireView().findViewById<AppCompatEditText>(R.id.et_ncode_marketing).text.toString(),
                        vehacle)
        }
    }

    /**
     * Shows the loading box, then posts a ReferredModelsPost built from the four values. Only the
     * success path is handled here, in onResponseOk.
     */
    private fun referDriver(name: String, mobile: String, ncode: String, i: Int) {
        MessageBox.ShowLoading(activity)
        ApplicationClass.get(requireActivity()).apiService.referDriver(ReferredModelsPost(name,
                mobile,
                ncode,
                i)).enqueue(object : RetrofitCallback<ReferredModelList?>(requireActivity()) {
            override fun onResponseOk(response: ReferredModelList?) {
                // The reply can come back after the fragment's view has been destroyed, and in
                // that case requireView would throw, so the method returns early.
                if (view == null) return
                requireView().findViewById<AppCompatEditText>(R.id.et_name_marketing).setText("")
                requireView().findViewById<AppCompatEditText>(R.id.et_ncode_marketing).setText("")
                requireView().findViewById<AppCompatEditText>(R.id.et_number_marketing).setText("")
                // The name passed to the dialog is the one captured when referDriver was called,
                // not the field's text, which has just been cleared.
                driverMarketingDialog(requireActivity(), name)
            }
        })
    }

    /**
     * Builds a dialog with no title, a transparent window background and the dialog_driver_refer
     * layout, and shows the referred name in tv_code. btn_ok only closes it, while tvReturn closes
     * it and then also backs out of the screen with onBackPressed.
     */
    fun driverMarketingDialog(act: Activity, name: String) {
        val dialog = Dialog(act, R.style.MyDialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_driver_refer)

        val tv_code = dialog.findViewById(R.id.tv_code) as TextView
        val tvReturn = dialog.findViewById(R.id.tvReturn) as View
        val tvTitleAccountCode = dialog.findViewById(R.id.tv_title_account_code) as TextView
        val tvCash = dialog.findViewById(R.id.tv_cash_account_code) as TextView
        dialog.findViewById<TextView>(R.id.tv_dumb)
        val btn_ok = dialog.findViewById(R.id.btn_ok) as Button
        tv_code.text = name
        doOnTry({
            dialog.show()
        })
        btn_ok.setOnClickListener { dialog.dismiss() }
        tvReturn.setOnClickListener {
            dialog.dismiss()
            doOnTry({
                requireActivity().onBackPressed()
            })
        }
    }

    /**
     * Checks the name, then the number, then the vehicle, and stops at the first failure with a
     * toast. The name and number failures also set an error on their field. The number is not read
     * from its field until the name has passed.
     */
    private fun checkAnyThingFine(): Boolean {
        val context: Context? = context
        // A trim predicate of it <= ' ' strips spaces and control characters from both ends.
        val name = requireView().findViewById<AppCompatEditText>(R.id.et_name_marketing).text!!.toString().trim { it <= ' ' }

        //check name
        if (name.isEmpty()) {
            requireView().findViewById<AppCompatEditText>(R.id.et_name_marketing).error =
                    "نام  مشتری نمی تواند خالی باشد"
            this.showToast("نام  مشتری نمی تواند خالی باشد")
            return false
        }

        // Names of three characters or fewer fail here, so "Ali" is rejected and a name needs at
        // least four characters after trimming.
        if (name.length <= 3) {
            requireView().findViewById<AppCompatEditText>(R.id.et_name_marketing).error =
                    "نام  مشتری نمی تواند کمتر از 3 حرف باشد"
            this.showToast("نام مشتری غیر قابل قبول می باشد")
            return false
        }

        //check number
        val number = requireView().findViewById<AppCompatEditText>(R.id.et_number_marketing).text!!.toString().trim { it <= ' ' }
        if (number.isEmpty()) {
            requireView().findViewById<AppCompatEditText>(R.id.et_number_marketing).error =
                    "شماره موبایل نمیتواند خالی باشد"
            this.showToast("لطفا شماره موبایل را وارد کنید")
            return false
        }
        // isValidNumber runs only after the empty check, and it also trims again on its own.
        if (!isValidNumber(number)) {
            requireView().findViewById<AppCompatEditText>(R.id.et_number_marketing).error =
                    "شماره موبایل وارد شده صحیح نمی باشد"
            this.showToast("شماره موبایل وارد شده صحیح نمی باشد")
            return false
        }
        if (vehacle == -1) {
            this.showToast("لطفا وسیله نقلیه را مشخص نمایید")
            return false
        }
        return true
    }

    private fun isValidNumber(number: String): Boolean {
        val num = number.trim { it <= ' ' }
        // Accepts 11 characters starting with '0' or 10 starting with '9'; only the length and the
        // first character are checked. For example, "09121234567" passes the first test,
        // "9121234567" passes the second, and "0912123456" fails both. A length other than 10
        // short-circuits the || before num[0] is read, so an empty string returns false without
        // indexing.
        return if (num.length == 11 && num[0] == '0') true else !(num.length != 10 || num[0] != '9')
    }
}
