package ir.tortarex.chabokdriver.helpers.Map

import android.location.Location

/**
 * Passed to RMap.addLocationListener; the location may be null.
 */
interface OnNewLocationArrive {
    fun onNewLocation(location: Location?)
}
