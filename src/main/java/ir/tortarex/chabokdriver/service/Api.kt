/*
 * Top-level helpers that start asynchronous Retrofit calls through `ApplicationClass.apiService`,
 * each handled by a `RetrofitCallback` whose `onResponseOk` holds the success logic.
 * `sendLocation` is the main loop: it uploads a position with order ids, reports connection state
 * as `LocationStatusChangeEvent` on the default EventBus, and hands the server's draft flag back
 * to its caller. When the server reports a waiting order, `sendLocation` calls `getOrders`, which
 * may open the main screen. `getOrder` either opens a waiting order or reports it back through the
 * wrong-status `sendDeliverRetro`. `getDriverSkippableAds` fetches ads and hands them to
 * `AdActivity` as JSON.
 */
package ir.tortarex.chabokdriver.service

import android.content.Context
import android.content.Intent
import android.location.Location

import com.google.gson.Gson

import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.helpers.Kotlin.PrefHelper
import ir.tortarex.chabokdriver.helpers.Kotlin.RetrofitCallback
import ir.tortarex.chabokdriver.helpers.Kotlin.openMainActivity
import ir.tortarex.chabokdriver.models.Objects.V2.OrderClass
import ir.tortarex.chabokdriver.models.Rest.Receive.DiliverReceiveClass
import ir.tortarex.chabokdriver.models.Rest.Receive.SendFCMTokenReceiveClass
import ir.tortarex.chabokdriver.models.Rest.Receive.SendLocationReceiveClass
import ir.tortarex.chabokdriver.models.Rest.Receive.SkippableAdsResponse
import ir.tortarex.chabokdriver.models.Rest.Send.DeliverSendClass
import ir.tortarex.chabokdriver.models.Rest.Send.SendFCMTokenSendClass
import ir.tortarex.chabokdriver.models.Rest.Send.SendLocationSendClass
import ir.tortarex.chabokdriver.repository.events.LocationStatusChangeEvent
import ir.tortarex.chabokdriver.view.ads.AdActivity
import ir.tortarex.chabokdriver.view.main.LOCATION_STATUS

import kotlin.math.roundToInt

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Response

import timber.log.Timber

/**
 * A call with only context and order id resolves to the two-argument overload below, because
 * Kotlin prefers a candidate that needs no default values. This overload is reached only when
 * `isBusy` or `isOff` is passed explicitly.
 */
fun sendDeliverRetro(context: ApplicationClass,orderId:Int,isBusy:Int =0,isOff:Int =0){
    // `isOff` and `isBusy` fill the seventh and eighth positions, and every other field is zero.
    val dsc=DeliverSendClass(0,0,0,0,0,0,isOff,isBusy)
    context.apiService.sendOrderDeliver(orderId,dsc).enqueue(object :RetrofitCallback<DiliverReceiveClass?>(context,false,false,true,3){
        override fun onResponseOk(response: DiliverReceiveClass?) {
            Timber.i("Deliver done isBusy: $isBusy, isOff: $isOff")
        }

    })
}

// Reports the order back to the server as having a wrong status
fun sendDeliverRetro(context: ApplicationClass,orderId:Int){
    // Nine arguments, with only the last set to 1.
    val dsc=DeliverSendClass(0,0,0,0,0,0,0,0,1)
    context.apiService.sendOrderDeliver(orderId,dsc).enqueue(object :RetrofitCallback<DiliverReceiveClass?>(context,false,false,true,3){
        override fun onResponseOk(response: DiliverReceiveClass?) {
            Timber.i("Deliver done WRONG STATUS")


        }

    })
}

/**
 * Uploads the FCM token for the given id, and success is only logged.
 */
fun sendTokenRetro(context: ApplicationClass, id:Int,token:String){
        val sfcmtsc=SendFCMTokenSendClass(token)
        context.apiService.sendFCMtoken(id,sfcmtsc).enqueue(object :RetrofitCallback<SendFCMTokenReceiveClass?>(context){
            override fun onResponseOk(response: SendFCMTokenReceiveClass?) {
                Timber.e("FCM با موفقیت ارسال شد")
            }

        })
}


/**
 * The order is opened only when the server returns it in waiting status. A null body or any other
 * status falls to the else branch.
 */
fun getOrder(context: Context,orderId:Int){
    val application=context.applicationContext as ApplicationClass
    application.apiService.getOrderByIdApi(orderId).enqueue(object : RetrofitCallback<OrderClass?>(context,false) {

        override fun onResponseOk(response: OrderClass?) {
            if(response!=null && response.isWaiting){
                openMainActivity(context,orderId)
            }
            else{
                Timber.e("WRONG STATUS orderId => $orderId")
                // Two arguments, so this calls the wrong-status overload.
                sendDeliverRetro(application,orderId)
            }


        }
    })
}




fun getOrders(context: Context, driverId:Int){
    val application = context.applicationContext as ApplicationClass
    // The server is asked for this driver's orders in any of the three statuses, passed as one
    // pipe-separated string.
    application.apiService.getOrderCheck(driverId,"accepted|started|waiting").enqueue(object : RetrofitCallback<List<OrderClass>?>(context) {

        override fun onResponseOk(response: List<OrderClass>?) {

            // A null body throws here. Accepted and started orders are counted together as orders
            // already in hand.
            val ordersStatusAccepted=response!!.filter { it.isAccepted || it.isStarted }
            val ordersStatusWaiting= response.filter { it.isWaiting }
            if(ordersStatusWaiting.isNotEmpty()){
                // A waiting order is shown only if preferences allow taking another order or the
                // driver holds no accepted or started order.
                if(PrefHelper(context).canGetOtherOrder||ordersStatusAccepted.isEmpty()){
                    // One waiting order opens with its own id, and 2 to 10 open with id 0 and the
                    // flag set. There is no else branch, so 11 or more waiting orders open
                    // nothing.
                    when(ordersStatusWaiting.size){
                        1 ->openMainActivity(context,ordersStatusWaiting[0].id)
                        in 2..10 ->openMainActivity(context,0,true)

                    }
                }

            }

        }
    })
}



/**
 * `ids` travels with the position so the server receives the driver's current orders. The bearing
 * is sent both in degrees and as a compass point.
 */
fun sendLocation( ctx: Context, location: Location, ids:ArrayList<Int>,callback: (Boolean) -> Unit) {
    val driverId=PrefHelper(ctx).uid
    val myLocation = SendLocationSendClass(
        driverId,
        location.latitude,
        location.longitude,
        location.speed,
        location.accuracy,
        location.bearing,
        bearingToCompassDirection(location.bearing),
        ids
    )
    val call =
        (ctx.applicationContext as ApplicationClass).apiService.sendLocation(driverId, myLocation)
    call.enqueue(object : RetrofitCallback<SendLocationReceiveClass?>(
        ctx,
        false,
        true,
        true,
        3
    ) {
        override fun onResponseOk(response: SendLocationReceiveClass?) {
            EventBus.getDefault()
                .post(LocationStatusChangeEvent(LOCATION_STATUS.OK))
            // The caller's callback receives the server's draft flag, which `LocationReceiver`
            // turns into the driver-enabled preference.
            response?.let {
                        callback(it.data.isDraft)
            }

            // When the server says an order is waiting, the full order list is fetched to decide
            // which screen to open.
            if (response!!.data != null) if (response.data.has_waiting_order()) {

                getOrders(ctx, driverId)
            }
            Timber.e("location sanded successfully")
        }

        // `retryCount` is forwarded so listeners can show how many retries have happened.
        override fun onWeakInternet(retryCount: Int) {
            super.onWeakInternet(retryCount)
            EventBus.getDefault()
                .post(
                    LocationStatusChangeEvent(
                        LOCATION_STATUS.WICK_INTERNET,
                        retryCount
                    )
                )
        }

        override fun onLoseInternet(
            call: Call<SendLocationReceiveClass?>,
            t: Throwable
        ) {
            super.onLoseInternet(call, t)
            EventBus.getDefault()
                .post(
                    LocationStatusChangeEvent(
                        LOCATION_STATUS.LOSE_INTERNET,
                        call
                    )
                )
        }

        // Server errors are reported with the same `LOSE_INTERNET` status and the call, just like
        // a lost connection.
        override fun onServerError(response: Response<SendLocationReceiveClass?>) {
            super.onServerError(response)
            EventBus.getDefault()
                .post(
                    LocationStatusChangeEvent(
                        LOCATION_STATUS.LOSE_INTERNET,
                        call
                    )
                )
        }
    })
}

// Maps a bearing in degrees to one of the 16 compass points
fun bearingToCompassDirection(bearing: Float): String {
    val directions = arrayOf(
        "N",
        "NNE",
        "NE",
        "ENE",
        "E",
        "ESE",
        "SE",
        "SSE",
        "S",
        "SSW",
        "SW",
        "WSW",
        "W",
        "WNW",
        "NW",
        "NNW"
    )

    // Kotlin's `%` keeps the sign of the dividend, so adding 360 and taking `%` again maps
    // negatives into the 0..360 range. For example, -30 becomes -30, then 330, then 330.
    val normalizedBearing = ((bearing % 360) + 360) % 360
    // Each point covers 22.5 degrees centred on its heading. For 330 degrees, 330/22.5 = 14.67,
    // which rounds to 15 and gives NNW. For 350 degrees, 15.56 rounds to 16, and `% 16` wraps it
    // to 0, giving N.
    val index = (normalizedBearing / 22.5).roundToInt() % 16
    return directions[index]
}

fun getDriverSkippableAds(ctx: Context) {
    val application = ctx.applicationContext as ApplicationClass
    application.apiService.getSkippableAds().enqueue(object : RetrofitCallback<SkippableAdsResponse?>(ctx, false) {
        override fun onResponseOk(response: SkippableAdsResponse?) {
            val data = response?.data
            // A null response, null data or an empty list all skip the ad screen.
            if (!data.isNullOrEmpty()) {
                openAdActivity(ctx, data)
            } else {
                Timber.i("No skippable ads available")
            }
        }
    })
}

private fun openAdActivity(ctx: Context, ads: ArrayList<SkippableAdsResponse.AdItem>) {
    // The list crosses to `AdActivity` as a JSON string under "ads_json", so that screen must
    // parse the same shape.
    val json = Gson().toJson(ads)
    Intent(ctx, AdActivity::class.java).apply {
        putExtra("ads_json", json)
        // Starting an activity from a non-activity context, such as the application context,
        // requires `FLAG_ACTIVITY_NEW_TASK`.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(this)
    }
}
