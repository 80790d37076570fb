/*
 * Receives location broadcasts carrying a Play services `LocationResult`. For each usable fix it
 * posts a GPS status on EventBus and gathers the ids of all orders in the local database. It then
 * passes them to `sendLocation` and stores the driver-enabled state that follows from the server's
 * draft flag.
 */
package ir.tortarex.chabokdriver.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.google.android.gms.location.LocationResult

import ir.tortarex.chabokdriver.helpers.Kotlin.doOnTry
import ir.tortarex.chabokdriver.helpers.Kotlin.PrefHelper
import ir.tortarex.chabokdriver.repository.database.DatabaseManager
import ir.tortarex.chabokdriver.repository.events.LocationStatusChangeEvent
import ir.tortarex.chabokdriver.view.main.LOCATION_STATUS

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

class LocationReceiver: BroadcastReceiver(){
    override fun onReceive(context: Context?, intent: Intent?) {
        Timber.e("on Receive")
        // Broadcasts without a `LocationResult` are only logged.
        if (LocationResult.hasResult(intent)) {
            val locationResult = LocationResult.extractResult(intent)
            doOnTry({
                // Only locations accurate to 300 meters are reported
                if (locationResult.lastLocation !=null && locationResult.lastLocation!!.accuracy <= 300) {
                    // With a null context, nothing is posted or sent, even for an accurate fix.
                    if (context != null) {
                        EventBus.getDefault().post(LocationStatusChangeEvent(LOCATION_STATUS.GPS_OK))
                        // Every stored order's id is sent along with the position.
                        val orders     = DatabaseManager.getInstance(context).getOrders()
                        val ordersId = ArrayList<Int>()
                        orders.forEach{ order -> ordersId.add(order.id)}
                        sendLocation(context,locationResult.lastLocation!!,ordersId) { isDraft ->
                            updateDriverStatus(context, isDraft)
                        }
                    }
                } else {
                    EventBus.getDefault().post(LocationStatusChangeEvent(LOCATION_STATUS.BAD_ACCURACY))
                    Timber.e("onReceive : Bad Accuracy : %s", locationResult.lastLocation?.accuracy)
                }
            })
        } else {
            Timber.i("location has no result")
        }
    }

    /**
     * A draft driver is stored as disabled, and the second flag records that a status has been
     * received from the server.
     */
    private fun updateDriverStatus(context: Context, isDraft: Boolean) {
        PrefHelper(context).apply {
            setDriverEnabled(!isDraft)
            setHasDriverStatus(true)
        }
    }

}
