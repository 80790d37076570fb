/*
 * Integer status codes consumed by LocationGpsViewHelper. Zero means all is well, negative values
 * mark faults, and positive values mark working, waiting or start states.
 */
package ir.tortarex.chabokdriver.view.main

@Retention(AnnotationRetention.SOURCE)
annotation class LOCATION_STATUS {

    companion object {
        val OK = 0
        val ERROR_INTERNET = -6
        val WIFI_OFF = -5
        val NETWORK_OFF = -4
        val OFF_GPS = -3
        val BAD_ACCURACY = -2
        val WICK_INTERNET = -1
        val LOSE_INTERNET = -12

        val NETWORK_OK = 1
        val GPS_OK = 2
        val ON_GPS = 3
        val NETWORK_ON = 4
        val WIFI_ON = 5
        val START = 1000
    }
}
