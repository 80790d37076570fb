/*
 * Extension and top-level functions that issue the driver app's REST calls through the shared
 * Retrofit apiService held by ApplicationClass. Each one enqueues the call asynchronously with an
 * anonymous RetrofitCallback subclass and, on success, hands the parsed body to a listener or
 * lambda. Some results also have side effects: location sends post LocationStatusChangeEvent on
 * the EventBus, config is cached in ApplicationClass.configData, and messages and updates can open
 * dialogs. IS_V3 picks the endpoint for stop times and messages. sendOrderStatus relies on
 * getOrderById to recover when the response to a "complete" request is lost.
 */
package ir.tortarex.chabokdriver.view.main

import android.app.Activity
import android.location.Location
import android.os.Build
import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.Helper
import ir.tortarex.chabokdriver.helpers.Kotlin.RetrofitCallback
import ir.tortarex.chabokdriver.helpers.Kotlin.getDeviceName
import ir.tortarex.chabokdriver.helpers.View.Dialogs
import ir.tortarex.chabokdriver.helpers.View.MessageBox
import ir.tortarex.chabokdriver.helpers.View.MessageWebViewHelper
import ir.tortarex.chabokdriver.helpers.diagnose.DiagnoseHelper
import ir.tortarex.chabokdriver.models.Objects.MessageClass
import ir.tortarex.chabokdriver.models.Objects.V2.OrderClass
import ir.tortarex.chabokdriver.models.Rest.Receive.AdsResponse
import ir.tortarex.chabokdriver.models.Rest.Receive.EmptyResponse
import ir.tortarex.chabokdriver.models.Rest.Receive.GetConfigReceiveClass
import ir.tortarex.chabokdriver.models.Rest.Receive.GetDriverCampaignReceiveClass
import ir.tortarex.chabokdriver.models.Rest.Receive.GetDriverIncomeReceiveClass
import ir.tortarex.chabokdriver.models.Rest.Receive.GetDriverReceiveClass
import ir.tortarex.chabokdriver.models.Rest.Receive.GetTopDriversReceiveClass
import ir.tortarex.chabokdriver.models.Rest.Receive.GetUpdateReceiveClass
import ir.tortarex.chabokdriver.models.Rest.Receive.GetUserConfig
import ir.tortarex.chabokdriver.models.Rest.Receive.MessageResponse
import ir.tortarex.chabokdriver.models.Rest.Receive.ReceiveHasBoxClass
import ir.tortarex.chabokdriver.models.Rest.Receive.SendFCMTokenReceiveClass
import ir.tortarex.chabokdriver.models.Rest.Receive.SendLocationReceiveClass
import ir.tortarex.chabokdriver.models.Rest.Receive.SendOrderPointStatusReceiveClass
import ir.tortarex.chabokdriver.models.Rest.Receive.SendOrderStatusClass
import ir.tortarex.chabokdriver.models.Rest.Send.ChangeStatusPost
import ir.tortarex.chabokdriver.models.Rest.Send.PostStopTime
import ir.tortarex.chabokdriver.models.Rest.Send.SendFCMTokenSendClass
import ir.tortarex.chabokdriver.models.Rest.Send.SendHasBoxClass
import ir.tortarex.chabokdriver.models.Rest.Send.SendLocationSendClass
import ir.tortarex.chabokdriver.models.Rest.Send.SendOrderPointsTimeSendClass
import ir.tortarex.chabokdriver.repository.events.FixBugCompletedEvent
import ir.tortarex.chabokdriver.repository.events.LocationStatusChangeEvent
import ir.tortarex.chabokdriver.view.base.IS_V3
import ir.tortarex.chabokdriver.view.base.NetworkCallbackWithPost
import ir.tortarex.chabokdriver.view.base.NetworkCallbackWithResponse
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response
import timber.log.Timber

/**
 * Shows the loading box and then sends the box flag for the given id. The listener is optional and
 * gets the body only on success.
 */
fun Activity.sendHasBox(id: Int, hasBox: Boolean, networkListener: NetworkCallbackWithResponse<ReceiveHasBoxClass?>?) {
    MessageBox.ShowLoading(this)
    ApplicationClass.get(this).apiService.sendHasBox(id, SendHasBoxClass(hasBox)).enqueue(object : RetrofitCallback<ReceiveHasBoxClass?>(this, false) {
        override fun onResponseOk(response: ReceiveHasBoxClass?) {
            networkListener?.onRequestFinish(response!!)
        }
    })
}

/**
 * The server is polled with the driver's location, and the result is reported as a location status
 * event. The listener hears back only when the server says an order is waiting.
 */
fun Activity.sendLocationWebservice(post: SendLocationSendClass, networkListener: NetworkCallbackWithPost<SendLocationSendClass>) {
    ApplicationClass.get(this).apiService.sendLocation(post.driver_id, post).enqueue(object : RetrofitCallback<SendLocationReceiveClass?>(this) {
        override fun onFailure(call: Call<SendLocationReceiveClass?>, t: Throwable) {
            super.onFailure(call, t)
            // A transport failure, where no HTTP response arrived, is reported as LOSE_INTERNET. A
            // bad response or an exception inside the callback is reported as ERROR_INTERNET
            // instead. Each override calls super first so the base callback still does its own
            // handling.
            EventBus.getDefault().post(LocationStatusChangeEvent(LOCATION_STATUS.LOSE_INTERNET))
        }

        override fun onResponseOk(response: SendLocationReceiveClass?) {
            EventBus.getDefault().post(LocationStatusChangeEvent(LOCATION_STATUS.OK))
            // The comparison with true treats a null response, a null data field or a false flag
            // all as "no waiting order". The listener receives the original post object, not the
            // server reply.
            if (response?.data?.has_waiting_order() == true) {
                networkListener.onRequestFinish(post)
            }
        }

        override fun onServerError(response: Response<SendLocationReceiveClass?>) {
            super.onServerError(response)
            EventBus.getDefault().post(LocationStatusChangeEvent(LOCATION_STATUS.ERROR_INTERNET))
        }

        override fun onCatchError(e: Exception) {
            super.onCatchError(e)
            EventBus.getDefault().post(LocationStatusChangeEvent(LOCATION_STATUS.ERROR_INTERNET))
        }
    })
}

/**
 * Fetches the driver record by id. The listener is called only from onResponseOk and onFailed only
 * from the callback's onError hook, so a caller can react to either outcome.
 */
fun Activity.getDriverRetro(id: Int, networkListener: NetworkCallbackWithResponse<GetDriverReceiveClass?>?, onFailed: (() -> Unit)? = null) {
    ApplicationClass.get(this).apiService.getUser(id).enqueue(object : RetrofitCallback<GetDriverReceiveClass?>(this, false) {
        override fun onResponseOk(response: GetDriverReceiveClass?) {
            networkListener?.onRequestFinish(response!!)
        }

        override fun onError() {
            onFailed?.invoke()
        }
    })
}

/**
 * Fetches the income summary for one driver and forwards the body to the optional listener on
 * success.
 */
fun Activity.getDriverIncome(driverId: Int, networkListener: NetworkCallbackWithResponse<GetDriverIncomeReceiveClass>?) {
    ApplicationClass.get(this).apiService.getDriverIncome(driverId).enqueue(object : RetrofitCallback<GetDriverIncomeReceiveClass?>(this, false) {

        override fun onResponseOk(response: GetDriverIncomeReceiveClass?) {
            networkListener?.onRequestFinish(response!!)
        }
    })
}

/**
 * Fetches the current campaign. Unlike most functions here, it takes the Activity as a plain
 * parameter instead of being an extension.
 */
fun getCurrentDriverCampaign(activity: Activity, networkListener: NetworkCallbackWithResponse<GetDriverCampaignReceiveClass>?) {
    ApplicationClass.get(activity).apiService.getCurrentDriverCampaign().enqueue(object : RetrofitCallback<GetDriverCampaignReceiveClass?>(activity, false) {

        override fun onResponseOk(response: GetDriverCampaignReceiveClass?) {
            networkListener?.onRequestFinish(response!!)
        }
    })
}

/**
 * Fetches the top-drivers list with no filter. getTopDriversByTimeRange below is the same call
 * with the server's time-range argument added.
 */
fun Activity.getTopDrivers(networkListener: NetworkCallbackWithResponse<GetTopDriversReceiveClass?>?) {
    ApplicationClass.get(this).apiService.getTopDrivers().enqueue(object : RetrofitCallback<GetTopDriversReceiveClass?>(this, false) {

        override fun onResponseOk(response: GetTopDriversReceiveClass?) {
            networkListener?.onRequestFinish(response!!)
        }
    })
}

/**
 * The timeRange string is passed through to the API unchanged, and no check is made on its value
 * here.
 */
fun Activity.getTopDriversByTimeRange(networkListener: NetworkCallbackWithResponse<GetTopDriversReceiveClass?>?, timeRange: String) {
    ApplicationClass.get(this).apiService.getTopDriversByTimeRange(timeRange).enqueue(object : RetrofitCallback<GetTopDriversReceiveClass?>(this, false) {

        override fun onResponseOk(response: GetTopDriversReceiveClass?) {
            networkListener?.onRequestFinish(response!!)
        }
    })
}

/**
 * Shows the loading box and sends the stop time for one point of an order.
 */
fun Activity.sendStopTime(orderId: Int, id: Int, stopTime: Long, networkListener: NetworkCallbackWithPost<Long>) {

    MessageBox.ShowLoading(this)

    // Both branches must yield a call with the same response type, because the single
    // RetrofitCallback below handles whichever one IS_V3 selects. Only the request body class
    // differs between the two.
    val netFun =  if(IS_V3) ApplicationClass.get(this).apiService.sendStopTime(orderId, id, PostStopTime(stopTime))
    else ApplicationClass.get(this).apiService.stopTimeApi(orderId, id, SendOrderPointsTimeSendClass(stopTime))

    netFun.enqueue(object : RetrofitCallback<SendOrderPointStatusReceiveClass?>(this) {

        override fun onResponseOk(response: SendOrderPointStatusReceiveClass?) {
            // The listener is given the stopTime that was sent, not data from the response. A
            // success with stopTime 5000 reports 5000 back.
            networkListener.onRequestFinish(stopTime)
        }
    })
}

/**
 * Changes an order's status, with the optional current location in the body. The listener fires
 * only on a successful response.
 */
fun Activity.sendOrderStatus(id: Int, status: String, location: Location?, networkListener: NetworkCallbackWithResponse<SendOrderStatusClass>) {
    MessageBox.ShowLoading(this)
    // The status string goes straight into the URL path under v3, whatever IS_V3 says. A status
    // such as "complete" becomes api/v3/orders/<id>/complete.
    val ord = "api/v3/orders/$id/$status"
    ApplicationClass.get(this).apiService.changeOrderStatus( ord , ChangeStatusPost(location)).enqueue(object : RetrofitCallback<SendOrderStatusClass?>(this) {

        override fun onKnownErrorHappen(error_message: String?, error: String?) {
            // When the server gives no error_message, a fixed fallback text is shown in the
            // failure dialog instead.
            val errorMsg=if (error_message==null)  "متاسفانه سفارش تایید نشد"else error_message
            orderChangeStatusFailDialog(this@sendOrderStatus,errorMsg);

            if (error== "CHANGE_STATUS_FAILED"){

            }

        }

        override fun onFailure(call: Call<SendOrderStatusClass?>, t: Throwable) {

            // Only a lost response to "complete" is handled here. It bypasses the default failure
            // handling and does not call networkListener; the outcome is learned by re-reading the
            // order instead.
            if (status == "complete") {

                // The order may have been completed on the server even though the response was lost
                Timber.e("PLEASE CHECK ME IF YOU SEE ME!")
                // The re-read shows no loading box of its own beyond the defaults and posts
                // FixBugCompletedEvent only if the server now reports the order as completed. If
                // the order is not completed, nothing further happens.
                this@sendOrderStatus.getOrderById(id, object : NetworkCallbackWithResponse<OrderClass> {
                    override fun onRequestFinish(response: OrderClass) {
                        // The name compared is "completed", while the request sent the path
                        // segment "complete". The two strings are different on purpose.
                        if (response.status.name?.equals("completed")!!) {
                            EventBus.getDefault().post(FixBugCompletedEvent(response))
                        }
                    }
                })

            } else {
                super.onFailure(call, t)
            }
        }

        override fun onResponseOk(response: SendOrderStatusClass?) {
            networkListener.onRequestFinish(response!!)
        }

    })
}

/**
 * Shared order fetch, also used as the recovery path by sendOrderStatus. showLoading controls only
 * whether the loading box is opened here.
 */
fun Activity.getOrderById(id: Int, networkListener: NetworkCallbackWithResponse<OrderClass>, showLoading: Boolean = true, showError: Boolean = true) {
    if (showLoading) {
        MessageBox.ShowLoading(this)
    }
    // showError is passed straight into the callback, so it decides whether the base class reports
    // errors itself. Other functions hard-code false in this same argument.
    ApplicationClass.get(this).apiService.getOrderByIdApi(id).enqueue(object : RetrofitCallback<OrderClass?>(this, showError) {

        override fun onResponseOk(response: OrderClass?) {
            networkListener.onRequestFinish(response!!)
        }

    })
}

/**
 * Loads messages for a user. If doOnMessagesReady is given, the caller receives the raw list.
 * Otherwise each new high-priority message is shown to the user at once.
 */
fun getMessageRetro(activity: Activity, id: Int, is_new: Int, doOnMessagesReady: ((List<MessageClass?>) -> Unit)? = null) {
    // Under v3, is_new is sent to the server and the list arrives wrapped in MessageResponse.data.
    // The legacy branch gets a bare list and sends 1 in place of is_new.
    if (IS_V3) {
        ApplicationClass.get(activity).apiService.getUserMessages(id, is_new).enqueue(object : RetrofitCallback<MessageResponse?>(activity, false) {
            override fun onResponseOk(response: MessageResponse?) {
                // The lambda gets every returned message, including ones that are not new. The
                // dialog filtering in handleMessage is skipped entirely in that case.
                if (doOnMessagesReady != null) {
                    doOnMessagesReady(response?.data!!)
                } else {
                    handleMessage(response?.data)
                }
            }

            // Walks the list in order and opens one view per matching message, so several matches
            // stack several dialogs. For example, with three messages where only the second has
            // is_new 1, priority "high" and url "", exactly one MessageDialog opens for it.
            private fun handleMessage(obj: List<MessageClass?>?) {
                for (i in obj?.indices!!) {
                    if (obj[i]!!.is_new == 1 && obj[i]!!.message.priority == "high") {
                        // A message with a non-empty url opens in the web view helper. A message
                        // with a null or empty url falls back to a dialog built from its title and
                        // body.
                        if (obj[i]!!.message.url != null && obj[i]!!.message.url != "") {
                            MessageWebViewHelper(activity, obj[i]!!.message.url, null, null)
                        } else {
                            Dialogs.MessageDialog(activity, id, obj[i]!!.message.id, obj[i]!!.message.title, obj[i]!!.message.body)
                        }
                    }
                }
            }
        })
    } else {
        ApplicationClass.get(activity).apiService.getMessages(id, 1).enqueue(object : RetrofitCallback<List<MessageClass>?>(activity, false) {
            override fun onResponseOk(response: List<MessageClass>?) {
                if (doOnMessagesReady != null) {
                    doOnMessagesReady(response!!)
                } else {
                    handleMessage(response)
                }
            }

            // Same filtering as the v3 handler above. A change to the display rules must be made
            // in both places.
            private fun handleMessage(obj: List<MessageClass?>?) {
                for (i in obj?.indices!!) {
                    if (obj[i]!!.is_new == 1 && obj[i]!!.message.priority == "high") {
                        if (obj[i]!!.message.url != null && obj[i]!!.message.url != "") {
                            MessageWebViewHelper(activity, obj[i]!!.message.url, null, null)
                        } else {
                            Dialogs.MessageDialog(activity, id, obj[i]!!.message.id, obj[i]!!.message.title, obj[i]!!.message.body)
                        }
                    }
                }
            }
        })
    }
}


/**
 * Asks the server whether an update exists and shows the update dialog when the returned version
 * is higher than this build's. The result does not go back to the caller.
 */
fun Activity.getUpdateRetro(id: Int) {
    // The current time is sent in whole seconds, truncated from milliseconds. For example, 12,345
    // ms becomes 12. The version arguments are fixed literals, and the same 155 is the threshold
    // checked below.
    ApplicationClass.get(this).apiService.getUpdate(Helper.getAppVersion(this), "ir.tortarex.chabokdriver", id, 155, TimeUnit.MILLISECONDS.toSeconds(Calendar.getInstance().timeInMillis), "1.5.5", getDeviceName(), Build.VERSION.RELEASE).enqueue(object : RetrofitCallback<GetUpdateReceiveClass?>(this, false) {

        override fun onResponseOk(response: GetUpdateReceiveClass?) {
            if (response != null) {
                // Only a strictly greater version triggers the dialog. For example, a version of
                // 160 shows it, while 155 does not.
                if (Integer.valueOf(response.version) > 155) {
                    // The critical flag is passed to the dialog along with name, description and
                    // download link.
                    Dialogs.UpdateDialog(this@getUpdateRetro, response.name, response.description, response.link, response.critical!!)
                }
            } else {
                Timber.e("response is null")
            }
        }

    })
}

/**
 * Fetches the "driver" configuration and caches it globally.
 */
fun getConfigRetro(activity: Activity, networkListener: NetworkCallbackWithResponse<GetConfigReceiveClass>?) {

    ApplicationClass.get(activity).apiService.getConfig("driver").enqueue(object : RetrofitCallback<GetConfigReceiveClass?>(activity, false) {

        override fun onResponseOk(response: GetConfigReceiveClass?) {
            // The cache is written before the listener runs, so code inside the listener that
            // reads ApplicationClass.configData already sees the new value.
            ApplicationClass.configData = response!!
            if (networkListener != null)
                networkListener.onRequestFinish(response)
        }

    })
}

/**
 * Registers the messaging token for the given user. Nothing is returned and success is only
 * logged.
 */
fun sendTokenRetro(activity: Activity, id: Int, token: String) {
    ApplicationClass.get(activity).apiService.sendFCMtoken(id, SendFCMTokenSendClass(token)).enqueue(object : RetrofitCallback<SendFCMTokenReceiveClass?>(activity, false) {

        override fun onResponseOk(response: SendFCMTokenReceiveClass?) {
            Timber.e("FCM Sent Successfully")
        }

    })
}

/**
 * Fetches per-user config. A null body is logged and the listener is not called, unlike the
 * functions that unwrap the body with !!.
 */
fun getUserConfigRetro(activity: Activity, id: Int, networkListener: NetworkCallbackWithResponse<GetUserConfig?>?) {
    ApplicationClass.get(activity).apiService.getUserConfig(id).enqueue(object : RetrofitCallback<GetUserConfig?>(activity, false) {


        override fun onResponseOk(response: GetUserConfig?) {
            if (response != null) {
                networkListener?.onRequestFinish(response)
            } else {
                Timber.e("getUserConfigRetro NULL response")
            }
        }
    })
}


/**
 * Fetches ads. A null body is silently dropped, so the listener only ever receives a non-null
 * AdsResponse.
 */
fun Activity.getAds(networkListener: NetworkCallbackWithResponse<AdsResponse>?) {
    ApplicationClass.get(this).apiService.getAds().enqueue(object : RetrofitCallback<AdsResponse?>(this, false) {
        override fun onResponseOk(response: AdsResponse?) {
            if (response != null) networkListener?.onRequestFinish(response)
        }

    })
}


/**
 * Sends a diagnostics payload built by DiagnoseHelper for this activity. doOnDone is called only
 * from onResponseOk, so on failure the caller gets no callback.
 */
fun Activity.sendDiagnose(doOnDone:(response:EmptyResponse?)->Unit) {
    // The payload is assembled when this line runs, before the request is queued, so it reflects
    // device state at call time.
    ApplicationClass.get(this).apiService.sendDiagnose(DiagnoseHelper(this).diagnosePost).enqueue(object : RetrofitCallback<EmptyResponse?>(this, false) {
        override fun onResponseOk(response: EmptyResponse?) {
            Timber.e("diagnoses sanded")
            doOnDone(response)
        }

    })
}
