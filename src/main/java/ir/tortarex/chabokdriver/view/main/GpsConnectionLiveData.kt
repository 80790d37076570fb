/*
 * Exposes whether the GPS provider is enabled as LiveData. It reads the state when the first
 * observer becomes active, then re-reads it on each providers-changed broadcast until no observers
 * remain.
 */
package ir.tortarex.chabokdriver.view.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager

import androidx.lifecycle.LiveData

class GpsConnectionLiveData(private val context: Context) : LiveData<Boolean>() {
    private val intentFilter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    override fun onActive() {
        super.onActive()
        value = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        context.registerReceiver(receiver, intentFilter)
    }

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, intent: Intent) {
            // The broadcast's intent is not read; the receiver asks the location manager again for
            // the current GPS state.
            postValue(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
        }
    }

    override fun onInactive() {
        super.onInactive()
        context.unregisterReceiver(receiver)
    }
}
