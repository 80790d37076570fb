/*
 * Frames the map around the route: it builds bounds that include the start location and the end
 * point, then moves the map to fit them.
 */
package ir.tortarex.chabokdriver.view.main

import android.location.Location
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds

internal class RouteBoundsAction(
    private val startPoint: Location,
    private val endPoint: LatLng,
    private val controller: Controller
) : Function0<Unit> {
    override fun invoke() {
        val builder = LatLngBounds.Builder()
            .include(LatLng(startPoint.latitude, startPoint.longitude))
            .include(endPoint)
        // bounds are only built when a map is available
        controller.mapHelper?.moveMapWithBounds(builder.build())
    }
}
