/*
 * V3 counterpart of SendOverloadCallback, expecting an EmptyResponse body. It logs, posts an
 * OrderChangeEvent and then dismisses the dialog, also without saving anything.
 */
package ir.tortarex.chabokdriver.view.main

import android.app.Activity
import android.app.Dialog

import ir.tortarex.chabokdriver.helpers.Kotlin.RetrofitCallback
import ir.tortarex.chabokdriver.models.Rest.Receive.EmptyResponse
import ir.tortarex.chabokdriver.repository.events.OrderChangeEvent

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

class SendOverloadV3Callback(activity: Activity, private val currentDialog: Dialog) : RetrofitCallback<EmptyResponse?>(activity) {
    override fun onResponseOk(response: EmptyResponse?) {
        Timber.i("Order updated Successfully ")
        EventBus.getDefault().post(OrderChangeEvent())
        currentDialog.dismiss()
    }
}
