/*
 * Publishes whether the device has a network as true/false values, and listens for changes only
 * while something observes it.
 */
package ir.tortarex.chabokdriver.view.main

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

import androidx.lifecycle.LiveData

class NetworkConnectionLiveData(context: Context) : LiveData<Boolean>() {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * These callbacks arrive off the main thread, hence postValue. They fire for any default
     * network, not just Wi-Fi or cellular.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            postValue(true)
        }

        override fun onLost(network: Network) {
            postValue(false)
        }
    }

    override fun onActive() {
        super.onActive()
        // Seeds the current state before listening, so a new observer gets a value at once. Only
        // Wi-Fi or cellular count here, so an Ethernet-only device reads false.
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        val isConnected = capabilities != null && (
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                )
        postValue(isConnected)
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    /**
     * Pairs with the registration in onActive, so each active period holds exactly one callback
     * registration.
     */
    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
