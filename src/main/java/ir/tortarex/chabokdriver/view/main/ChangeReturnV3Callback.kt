/*
 * V3 counterpart of ChangeReturnCallback: it takes an OrderResponse body, and its save, event and
 * dismissal steps run in the same order.
 */
package ir.tortarex.chabokdriver.view.main

import android.app.Activity
import android.app.Dialog

import ir.tortarex.chabokdriver.helpers.Kotlin.RetrofitCallback
import ir.tortarex.chabokdriver.models.Rest.Receive.OrderResponse
import ir.tortarex.chabokdriver.repository.database.DatabaseManager
import ir.tortarex.chabokdriver.repository.events.OrderChangeEvent

import org.greenrobot.eventbus.EventBus

class ChangeReturnV3Callback(private val act: Activity, private val currentDialog: Dialog) : RetrofitCallback<OrderResponse?>(act) {
    override fun onResponseOk(response: OrderResponse?) {
        DatabaseManager.init(act)
        // If the response or its data is null, this line throws, so the two steps after it do not
        // run.
        DatabaseManager.getInstance(act).saveOrder(response?.data!!)
        EventBus.getDefault().post(OrderChangeEvent())
        currentDialog.dismiss()
    }
}
