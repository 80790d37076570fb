/*
 * Runs the driver's side of one incoming order offer: it reports delivery of the offer to the
 * server, starts a countdown that reports a timeout, and handles the driver's accept or ignore
 * choice. startOrder must be called first; it arms the timer and sends the initial delivery
 * report. accept and ignore then call the API, show loading and error feedback on the host
 * Activity, and report the outcome through OrderReceiverListener. Test orders skip every network
 * call and go straight to the listener. destroy clears the shared CompositeDisposable, which
 * cancels a pending timer, so the timeout report is not sent once the order is resolved.
 */
package ir.tortarex.chabokdriver.order

import android.app.Activity
import android.location.Location

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.Helper
import ir.tortarex.chabokdriver.helpers.Kotlin.RetrofitCallback
import ir.tortarex.chabokdriver.helpers.Kotlin.delayEach
import ir.tortarex.chabokdriver.helpers.Kotlin.networkSchedulers
import ir.tortarex.chabokdriver.helpers.Kotlin.showRedToast
import ir.tortarex.chabokdriver.helpers.Kotlin.showToast
import ir.tortarex.chabokdriver.helpers.LogHelper
import ir.tortarex.chabokdriver.helpers.View.MessageBox
import ir.tortarex.chabokdriver.models.Objects.V2.OrderClass
import ir.tortarex.chabokdriver.models.Rest.Receive.DiliverReceiveClass
import ir.tortarex.chabokdriver.models.Rest.Receive.SendOrderStatusClass
import ir.tortarex.chabokdriver.models.Rest.Send.ChangeStatusPost
import ir.tortarex.chabokdriver.models.Rest.Send.DeliverSendClass
import ir.tortarex.chabokdriver.order.listeners.OrderReceiverListener
import ir.tortarex.chabokdriver.repository.events.AppTestDoneEvent
import ir.tortarex.chabokdriver.view.main.orderChangeStatusFailDialog

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Response

import timber.log.Timber

class OrderReceiver (
    private val context: Activity,
    private val listener: OrderReceiverListener,
) {
    /**
     * Holds only the countdown subscription, so destroy cancels the timeout.
     */
    private var disposable = CompositeDisposable()
    var isCanceled = false
    private var mCurrentLocation: Location? = null
    /**
     * Countdown length in seconds; it stays 60 unless newInstance overrides it before startOrder.
     */
    private var delayTimeSecond = 60L

    /**
     * Sets the countdown on this same object and returns it, so it can be chained before
     * startOrder.
     */
    fun newInstance(timeout: Int): OrderReceiver {
        this.delayTimeSecond = timeout.toLong()

        return this
    }

    /**
     * The timer is armed before the initial report, and that report has all flags at zero.
     */
    fun startOrder(order: OrderClass){
        createTimer(order)
        sendDeliverRetro(order, getDeliverModel())
    }

    private fun createTimer(order: OrderClass) {

        // Emits the order once after delayTimeSecond seconds; if destroy ran first, nothing fires.
        disposable.add(
            Observable.just(order)
                .delayEach(this.delayTimeSecond, TimeUnit.SECONDS)
                .networkSchedulers()
                .subscribe(
                    {
                        // Reports the expiry with timeout = 1 before telling the listener that the
                        // offer is over.
                        sendDeliverRetro(order, getDeliverModel(1))
                        listener.onFinished(order)
                    },
                    {
                        it.printStackTrace()
                    }
                )
        )
    }

    private fun sendDeliverRetro(order: OrderClass, delivers: DeliverSendClass) {

        //check order is test or not
        if (order.isTest)
            // Test orders are never reported to the server.
            return

        // If driver ignored order
        val isIgnore = delivers.driver_ignored == 1

        // Only the ignore report blocks the screen with a loading box; initial and timeout reports
        // run silently.
        if (isIgnore) {
            MessageBox.ShowLoading(context)
        }
        ApplicationClass.get(context).apiService
            .sendOrderDeliver(
                order.id,
                delivers
            )
            .enqueue(object :
                RetrofitCallback<DiliverReceiveClass>(
                    context, false
                ) {
                override fun onResponseOk(response: DiliverReceiveClass) {

                    Timber.i("Deliver done")
                    checkIgnore()
                }

                override fun onFailure(call: Call<DiliverReceiveClass>, t: Throwable) {
                    super.onFailure(call, t)
                    checkIgnore()
                }

                // Runs on both success and failure, so an ignore is handed to the listener and the
                // receiver is torn down even if the report never reached the server.
                fun checkIgnore() {
                    if (isIgnore) {
                        listener.onOrderIgnored(order)
                        destroy()
                    }
                }
            })
    }

    /**
     * Sends the accept request with the last location from updateLocation, which is null if none
     * arrived yet; each outcome hides the loading box and reports to the listener.
     */
    private fun acceptOrder(order: OrderClass) {

        MessageBox.ShowLoading(context)

        val link = "api/v3/orders/" + order.id + "/accept"

        val changePost = ChangeStatusPost(
            mCurrentLocation
        )

        ApplicationClass.get(context).apiService
            .changeOrderStatus(link, changePost)
            .enqueue(object :
                RetrofitCallback<SendOrderStatusClass>(
                    context, false, false, false
                ) {
                override fun onResponseOk(response: SendOrderStatusClass) {

                    MessageBox.HideLoading(context)

                    listener.onOrderAccepted(order)

                    destroy()

                    Timber.e("${order.id} Successfully Accepted")
                }

                override fun onKnownErrorHappen(
                    errorMessage: String?,
                    error: String?
                ) {

                    // The server's message is preferred; the built-in text is used only when it is
                    // null.
                    val showMessage =
                        errorMessage ?: "متاسفانه سفارش تایید نشد"

                    context.showRedToast(showMessage)

                    // This error code is treated as the order being cancelled elsewhere: the
                    // server gets a cancelled = 1 delivery report, the listener gets an error, and
                    // the receiver is destroyed.
                    if (error == "CHANGE_STATUS_FAILED") {

                        sendDeliverRetro(
                            order,
                            getDeliverModel(cancelled = 1)
                        )

                        orderChangeStatusFailDialog(context, showMessage)
                        listener.onOrderAcceptedError(order)
                        sendServerLog(order.id, "ORDER_CANCELLED", "Driver has accept order but Order Has Been Cancelled from Customer or operators)")

                        destroy()

                    } else {
                        // Any other known error only shows the dialog; the listener is not
                        // notified and the timer keeps running.
                        orderChangeStatusFailDialog(context, errorMessage)
                    }
                }

                // Network failure, caught exceptions and server errors all end the same way: a
                // toast, a server log with the order id, onOrderAcceptedError, then destroy.
                override fun onFailure(
                    call: Call<SendOrderStatusClass>,
                    t: Throwable
                ) {
                    MessageBox.HideLoading(context)
                    context.showToast("خطا در اینترنت")
                    sendServerLog(
                        order.id,
                        "NOA INTERNET",
                        " onFailure lose internet for accept IN OrderViewActivity SendOrderStatusRetro: " + order.id
                    )
                    listener.onOrderAcceptedError(order)
                    destroy()
                }

                override fun onCatchError(e: Exception) {
                    super.onCatchError(e)
                    MessageBox.HideLoading(context)
                    context.showToast("خطا پردازشی")
                    sendServerLog(
                        order.id,
                        "NOA CATCH",
                        "Catch IN OrderViewActivity SendOrderStatusRetro: id => " + order.id + " ERROR => " + e.message
                    )
                    listener.onOrderAcceptedError(order)
                    destroy()
                }

                override fun onServerError(response: Response<SendOrderStatusClass>) {
                    super.onServerError(response)

                    MessageBox.HideLoading(context)
                    context.showToast("خطا: کد ${response.code()}")
                    sendServerLog(
                        order.id,
                        "NOA SERVER",
                        " SERVER ERROR IN OrderViewActivity SendOrderStatusRetro: " + order.id + " error code : " + response.code()
                    )
                    listener.onOrderAcceptedError(order)
                    destroy()
                }
            })
    }

    /**
     * Builds the delivery report; only the flag passed becomes 1, so getDeliverModel(ignored = 1)
     * yields timeout 0, ignored 1, cancelled 0. The fixed leading 1, 1 and trailing 0, 0 values
     * never change.
     */
    fun getDeliverModel(timeout: Int = 0, ignored: Int = 0, cancelled: Int = 0): DeliverSendClass{
        return DeliverSendClass(
            1,
            1,
            Helper.checkSilent(context),
            timeout, ignored, cancelled, 0, 0
        )
    }

    /**
     * Forwards a titled message tagged with the order id to LogHelper.
     */
    fun sendServerLog(id: Int, title: String, msg: String){
        LogHelper(context).send(title, msg, id)
    }

    /**
     * Only stores the location; acceptOrder reads it when it builds its request.
     */
    fun updateLocation(location: Location){
        mCurrentLocation = location
    }

    /**
     * Test orders are treated as accepted without calling the API.
     */
    fun accept(order: OrderClass) {

        if (!order.isTest)
            acceptOrder(order)
        else {

            onTest(order, "سفارش را با موفقیت تایید کردید", true)
        }
    }

    /**
     * Ignoring a real order goes through sendDeliverRetro with ignored = 1; its callback notifies
     * the listener and destroys the receiver.
     */
    fun ignore(order: OrderClass) {

        if (!order.isTest)
            sendDeliverRetro(order, getDeliverModel(ignored = 1))
        else
        {
            onTest(order, "سفارش را رد کردید!", false)
        }
    }

    /**
     * A test accept posts AppTestDoneEvent on the default EventBus, while a test ignore only shows
     * a toast. Neither branch calls destroy, so the timer is left running.
     */
    private fun onTest(order: OrderClass, msg: String, isAccept: Boolean) {

        if (isAccept) {
            listener.onOrderAccepted(order)
            EventBus.getDefault().post(AppTestDoneEvent(msg))
        } else {
            listener.onOrderIgnored(order)
            context.showToast(msg)
        }
    }

    /**
     * clear disposes the timer but leaves the container usable, so a later startOrder can add a
     * new timer.
     */
    fun destroy() {
        disposable.clear()
    }
}
