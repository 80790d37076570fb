/*
 * Broadcast receiver that checks Wi-Fi and mobile connectivity on each broadcast it receives. It
 * reports the result on the default EventBus as a LocationStatusChangeEvent with NETWORK_ON or
 * NETWORK_OFF. Unlike GpsStatusReceiver, it posts on both outcomes. getInstance returns one shared
 * instance that is created lazily.
 */
package ir.tortarex.chabokdriver.helpers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo

import ir.tortarex.chabokdriver.repository.events.LocationStatusChangeEvent
import ir.tortarex.chabokdriver.view.main.LOCATION_STATUS

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

class NetworkStatusReceiver : BroadcastReceiver() {


    override fun onReceive(context: Context, intent: Intent) {
        var connManager: ConnectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // getNetworkInfo returns null when the device has no network of that type, hence the
        // nullable types and the null checks below.
        val mWifi: NetworkInfo? = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        val mMobileData: NetworkInfo? = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)

        // A connected Wi-Fi or available mobile data posts NETWORK_ON; otherwise NETWORK_OFF is
        // posted.
        if ((mWifi != null && mWifi.isConnected) || (mMobileData!= null && mMobileData.isAvailable)){
            Timber.e("MOBILE DATA ENABLE")
            EventBus.getDefault().post(LocationStatusChangeEvent(LOCATION_STATUS.NETWORK_ON))
        }else{
            Timber.e("MOBILE DATA DISABLED")
            EventBus.getDefault().post(LocationStatusChangeEvent(LOCATION_STATUS.NETWORK_OFF))
        }
    }
    companion object {
        /**
         * Kept in the companion, so every getInstance call returns the same receiver for the life
         * of the process.
         */
        private var receiver: NetworkStatusReceiver? = null
        fun getInstance(): NetworkStatusReceiver {
            if (receiver == null) {
                receiver = NetworkStatusReceiver()
            }
            return receiver!!
        }
    }


}
