/*
 * Defines the map operations the app needs over Mapbox: camera moves and animations, markers,
 * routes, rotation, location updates and location-settings checks. getInstance takes the map, its
 * view and the loaded style and returns an RMap for the remaining calls.
 */
package ir.tortarex.chabokdriver.helpers.Map

import android.graphics.Bitmap
import android.location.Location

import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style

interface RMap {
    fun getInstance(map: MapboxMap, mapView: MapView, mapStyle: Style): RMap
    var mapStyle: Style
    var map: MapboxMap
    var mapView: MapView
    fun initMap()
    fun changeCameraMode(cameraMode: Int, renderMode: Int)
    fun animateMapWithBounds(latLngBounds: LatLngBounds)
    fun moveMapWithBounds(latLngBounds: LatLngBounds)
    fun moveMap(lat: Double, lng: Double)
    fun addLocationListener(OnNewLocationArrive: OnNewLocationArrive)
    fun addMarkerBase(
        markerId: String,
        lat: Double,
        lng: Double,
        layerId: Int,
        iconBitmap: Bitmap?
    )

    /**
     * The result arrives through the callback rather than a return value, and the location passed
     * may be null.
     */
    fun getLastLocation( doOnLocationArrived: (location: Location?) -> Unit)
    fun addMarker(lat: Double, lng: Double)
    fun clearMap()
    fun drawRoute(driverLocation: Point, statePinLocation: Point)
    /**
     * Called without an argument, the rotation is zero degrees.
     */
    fun rotateMap(degree: Double = 0.0)
    fun destroy()
    fun animateMap(lat: Double, lng: Double)
    /**
     * The callback receives a ResolvableApiException when a resolution dialog is needed.
     */
    fun checkSettings(onResolutionDialogNeeded: OnResolutionDialogNeeded)
    fun animateMap(lat: Double, lng: Double, zoom: Double)
}
