/*
 * Bottom sheet that asks for a mobile number and sends a factor request for one order. newInstance
 * stores the order id in the fragment arguments and onCreate reads it back. The confirm click
 * checks the number's length before factorApi shows a loading box and enqueues the getFactor call.
 * Results appear as toasts on the host activity, which is captured before the sheet is dismissed.
 */
package ir.tortarex.chabokdriver.view.history

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.databinding.FactorBottomSheetBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.showToast
import ir.tortarex.chabokdriver.helpers.Kotlin.RetrofitCallback
import ir.tortarex.chabokdriver.helpers.View.MessageBox
import okhttp3.ResponseBody
import retrofit2.Call

class FactorBottomSheet : BottomSheetDialogFragment() {

    private var _binding: FactorBottomSheetBinding? = null
    /**
     * Throws if used before onCreateView sets _binding.
     */
    private val binding get() = _binding!!

    /**
     * Stays 0 when there are no arguments or no stored id, because getInt falls back to 0.
     */
    private var orderId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            orderId = it.getInt(KEY_ORDER_ID)
        }
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FactorBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A transparent window background lets the layout's own background define how the sheet
        // looks.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)

        binding.apply {
            lblFactor.typeface = ApplicationClass.boldTypeFace
            sheetLbl.typeface = ApplicationClass.boldTypeFace

            tvConfirm.setOnClickListener {
                val mobile = etNumberFactor.text.toString()
                // The number needs at least 10 characters of any kind: 10 digits pass, while 9
                // digits show the wrong-number toast and keep the sheet open.
                if (mobile.length > 9) {
                    factorApi(orderId, mobile)
                    // The callbacks toast through the host activity, so they still show after this.
                    dismiss()
                } else {
                    context?.let {
                        it.showToast(getString(R.string.wrong_number)
                        )
                    }
                }
            }
        }
    }

    private fun factorApi(id: Int, mobile: String) {
        // Taken while the sheet is still attached, because requireActivity would throw inside
        // callbacks that run after the sheet is dismissed.
        val host = requireActivity()
        MessageBox.ShowLoading(requireContext())
        ApplicationClass.get(requireContext() as Activity).apiService.getFactor(id, mobile)
            .enqueue(object : RetrofitCallback<ResponseBody>(requireContext(), false) {
                override fun onResponseOk(response: ResponseBody) {
                    host.showToast(host.getString(R.string.factor_done))
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    super.onFailure(call, t)
                    host.showToast(host.getString(R.string.factor_error))
                }
            })
    }

    companion object {
        const val TAG = "FactorBottomSheet"
        private const val KEY_ORDER_ID = "key_order_id"

        /**
         * Passing the id through arguments keeps it when the framework recreates the fragment.
         */
        fun newInstance(orderId: Int): FactorBottomSheet {
            return FactorBottomSheet().apply {
                arguments = Bundle().apply {
                    putInt(KEY_ORDER_ID, orderId)
                }
            }
        }
    }
}
