/*
 * Landing screen reached through a payment return URI. It checks the URI's scheme and
 * scheme-specific part to tell a successful payment from a failed one. On success it fetches the
 * driver's current credit from the server and broadcasts it over EventBus. On failure it shows the
 * error text. With no URI or no scheme it closes at once. Otherwise the confirm button leads back
 * to the main screen.
 */
package ir.tortarex.chabokdriver.view.credit

import android.os.Bundle
import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.databinding.ActivityPaymentReturnBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.PrefHelper
import ir.tortarex.chabokdriver.helpers.Kotlin.RetrofitCallback
import ir.tortarex.chabokdriver.helpers.Kotlin.openMainActivity
import ir.tortarex.chabokdriver.helpers.Kotlin.showToast
import ir.tortarex.chabokdriver.models.Rest.Receive.GetDriverReceiveClass
import ir.tortarex.chabokdriver.repository.events.CreditOrderEvent
import ir.tortarex.chabokdriver.view.base.BaseActivity
import org.greenrobot.eventbus.EventBus

class PaymentReturnActivity : BaseActivity() {

    private lateinit var binding: ActivityPaymentReturnBinding



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentReturnBinding.inflate(layoutInflater)
        setContentView(binding.root)


        click()

        // Success needs both checks to pass: the scheme must contain the app's marker and the
        // scheme-specific part must contain payment1. Anything else is handled as a failed
        // payment.
        if (intent.data != null && intent.data!!.scheme != null) {
            if (intent.data!!.scheme!!.contains("tortarex") && intent.data!!.schemeSpecificPart.contains("payment1")) {

                this.showToast("پرداخت با موفقیت انجام شد")

                // The user id is read from PrefHelper, so the credit refresh is for whoever is
                // stored as the current user.
                getCreditRetro(PrefHelper(this).getUid())
            }else{
                this.showToast("مشکل در پرداخت لطفا دوباره تلاش نمایید")
                binding.tvMessage.setText("مشکل در پرداخت لطفا دوباره تلاش نمایید")
            }
        }else{
            finish()
        }

    }


    private fun click() {
        binding.btnConfrim.setOnClickListener {
            openMainActivity(this)
        }
    }

    private fun getCreditRetro(uid: Int) {

        ApplicationClass.get(this).apiService.getUser(uid)
            .enqueue(object : RetrofitCallback<GetDriverReceiveClass?>(this, false) {
                override fun onResponseOk(response: GetDriverReceiveClass?) {
                    // If the response or its data is null, the safe calls yield null and toString
                    // posts the text "null" as the credit.
                    EventBus.getDefault().post(CreditOrderEvent(response?.data?.credit.toString()))
                }
            })
    }

}
