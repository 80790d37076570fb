/*
 * Broadcast receiver that checks the location providers on each broadcast it gets and posts
 * OFF_GPS on the default EventBus when location is off.
 */
package ir.tortarex.chabokdriver.helpers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager

import ir.tortarex.chabokdriver.repository.events.LocationStatusChangeEvent
import ir.tortarex.chabokdriver.view.main.LOCATION_STATUS

import org.greenrobot.eventbus.EventBus

class GpsStatusReceiver : BroadcastReceiver() {


    override fun onReceive(context: Context, intent: Intent) {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager;
        // The event is posted only when both providers are off; if either is on, nothing is
        // posted, so this receiver sends no "on" event.
        if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            EventBus.getDefault().post(LocationStatusChangeEvent(LOCATION_STATUS.OFF_GPS))
        }
    }

    companion object {
        private var receiver: GpsStatusReceiver? = null
        /**
         * Creates the receiver on the first call, then returns that same object on every later
         * call.
         */
        fun getInstance(): GpsStatusReceiver {
            if (receiver == null) {
                receiver = GpsStatusReceiver()
            }
            return receiver!!
        }
    }


}
