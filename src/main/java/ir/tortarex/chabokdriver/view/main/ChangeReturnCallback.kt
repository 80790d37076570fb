/*
 * Handles the reply to the non-V3 sendReturn request from overloadWarningDialog. onResponseOk
 * saves the returned order through DatabaseManager, posts an OrderChangeEvent and closes the
 * return dialog.
 */
package ir.tortarex.chabokdriver.view.main

import android.app.Activity
import android.app.Dialog

import ir.tortarex.chabokdriver.helpers.Kotlin.RetrofitCallback
import ir.tortarex.chabokdriver.models.Rest.Receive.ChangeReturnResponseClass
import ir.tortarex.chabokdriver.repository.database.DatabaseManager
import ir.tortarex.chabokdriver.repository.events.OrderChangeEvent

import org.greenrobot.eventbus.EventBus

class ChangeReturnCallback(private val act: Activity, private val currentDialog: Dialog) : RetrofitCallback<ChangeReturnResponseClass?>(act) {
    override fun onResponseOk(response: ChangeReturnResponseClass?) {
        DatabaseManager.init(act)
        // If the response or its data is null, this line throws, so the event is not posted and
        // the dialog is not dismissed.
        DatabaseManager.getInstance(act).saveOrder(response?.data!!)
        EventBus.getDefault().post(OrderChangeEvent())
        currentDialog.dismiss()
    }
}
