/*
 * Sends log entries to the server through ApplicationClass's ApiService when the sendLogs
 * preference is on, and otherwise writes only a Timber line. Each entry carries the user id from
 * preferences.
 */
package ir.tortarex.chabokdriver.helpers

import android.content.Context

import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.helpers.Kotlin.PrefHelper
import ir.tortarex.chabokdriver.helpers.Kotlin.RetrofitCallback
import ir.tortarex.chabokdriver.models.Rest.Send.SendLogsClass

import timber.log.Timber

class LogHelper(val context: Context) {
    private val prefHelper = PrefHelper(context)
    //        for defult set orderId -1
    fun send(title:String , msg:String,orderId:Int = -1){
        // The preference is checked on each call, so changing it takes effect on the next send.
        if (prefHelper.sendLogs){
            sendNewLogApi(SendLogsClass(context,prefHelper.uid,orderId,title,msg))
        }else{Timber.i("LOG DISABLED")}
    }

    private fun sendNewLogApi(log: SendLogsClass) {
        (context.applicationContext as ApplicationClass).apiService.sendLog(log)
            .enqueue(object : RetrofitCallback<SendLogsClass>(context, false) {
                override fun onResponseOk(response: SendLogsClass) {
                    Timber.i("SendLogs Logs Sanded")
                }
            })
    }
}
