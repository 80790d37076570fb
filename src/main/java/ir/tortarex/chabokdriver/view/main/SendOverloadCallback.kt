/*
 * Handles the reply to the non-V3 sendOverload request. It logs success, posts an OrderChangeEvent
 * and dismisses the dialog passed in. Unlike the return callbacks, it ignores the response body
 * and saves nothing.
 */
package ir.tortarex.chabokdriver.view.main

import android.app.Activity
import android.app.Dialog

import ir.tortarex.chabokdriver.helpers.Kotlin.RetrofitCallback
import ir.tortarex.chabokdriver.models.Rest.Receive.SendDescriptionPaymentReceiveClass
import ir.tortarex.chabokdriver.repository.events.OrderChangeEvent

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

class SendOverloadCallback(activity: Activity, private val currentDialog: Dialog) : RetrofitCallback<SendDescriptionPaymentReceiveClass?>(activity) {
    override fun onResponseOk(response: SendDescriptionPaymentReceiveClass?) {
        Timber.i("Order updated Successfully ")
        EventBus.getDefault().post(OrderChangeEvent())
        currentDialog.dismiss()
    }
}
