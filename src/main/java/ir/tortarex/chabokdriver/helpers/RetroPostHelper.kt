/*
 * Reports message delivery and the list of similar apps to the server through the apiService held
 * by the application object, each as an enqueued Retrofit call. The response handlers only log,
 * except that the similar-apps handler also saves the sent list to preferences once onResponseOk
 * runs.
 */
package ir.tortarex.chabokdriver.helpers

import android.app.Activity
import android.content.Context

import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.helpers.Kotlin.PrefHelper
import ir.tortarex.chabokdriver.helpers.Kotlin.RetrofitCallback
import ir.tortarex.chabokdriver.models.Objects.MessageFCMClass
import ir.tortarex.chabokdriver.models.Rest.Receive.ReceiveSimilarAppClass
import ir.tortarex.chabokdriver.models.Rest.Send.SendDeliverMessageClass
import ir.tortarex.chabokdriver.models.Rest.Send.SendSimilarAppClass

import kotlin.jvm.JvmStatic

import timber.log.Timber

@Suppress("WeakerAccess")
object RetroPostHelper {

    @JvmStatic
    fun sendMessageDeliver(ctx: Context, uid: Int, messageId: Int, deliver: SendDeliverMessageClass) {
        // The application context must be an ApplicationClass, otherwise this cast throws
        // ClassCastException.
        val apiService = (ctx.applicationContext as ApplicationClass).apiService
        apiService.sendMessageDelivery(uid, messageId, deliver)
                .enqueue(object : RetrofitCallback<MessageFCMClass>(ctx, false) {
                    override fun onResponseOk(response: MessageFCMClass) {
                        Timber.e("MessageDeliver Deliver Sent")
                    }
                })
    }

    @JvmStatic
    fun sendSimilarApps(ctx: Activity, id: Int, similarApps: List<String>, isDeleted: Boolean) {
        val apiService = ApplicationClass.get(ctx).apiService
        apiService.sendSimilarApp(id, SendSimilarAppClass(similarApps))
                .enqueue(object : RetrofitCallback<ReceiveSimilarAppClass>(ctx, false) {
                    override fun onResponseOk(response: ReceiveSimilarAppClass) {
                        Timber.e("Similar App Sanded. similar app packages = $similarApps")
                        // isDeleted clears the saved value instead of storing the packages that
                        // were just sent.
                        if (isDeleted)
                            PrefHelper(ctx).setSimilarApp("")
                        else {
                            // Appends "-" after each package, e.g. ["a.b", "c.d"] becomes
                            // "a.b-c.d-", so code that reads this preference must allow for the
                            // trailing dash.
                            val simApps = StringBuilder()
                            for (i in 0 until similarApps.size) {
                                simApps.append(similarApps[i])
                                simApps.append("-")
                            }
                            PrefHelper(ctx).setSimilarApp(simApps.toString())
                        }
                    }
                })
    }
}
