/*
 * Wraps a Mapbox map, its view and its style behind RMap: it tracks the device location, shows it
 * with a location component, and draws symbol markers, camera moves and a curved arc on the map.
 * getInstance (or getHelper) must run first, since the lateinit map, mapView and mapStyle fields
 * are set only there; initMap then starts location updates and configures the camera and UI. Each
 * fix passes through callback, which stores lastLocation, forwards it to the registered
 * OnNewLocationArrive and moves the camera once while showLocationOnMap is true. Tracking-mode
 * changes go to the constructor's CameraListener, and destroy stops the updates.
 */
package ir.tortarex.chabokdriver.helpers.Map

import android.Manifest
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Location
import android.text.format.DateUtils
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineProvider
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.annotations.PolylineOptions
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.location.LocationComponentOptions
import com.mapbox.mapboxsdk.location.OnCameraTrackingChangedListener
import com.mapbox.mapboxsdk.location.OnLocationCameraTransitionListener
import com.mapbox.mapboxsdk.location.modes.CameraMode
import com.mapbox.mapboxsdk.location.modes.RenderMode
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.maps.UiSettings
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions
import com.mapbox.mapboxsdk.plugins.localization.LocalizationPlugin
import com.mapbox.mapboxsdk.plugins.localization.MapLocale
import com.squareup.picasso.Picasso

import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.helpers.Kotlin.doOnTry
import ir.tortarex.chabokdriver.helpers.Kotlin.getColorR
import ir.tortarex.chabokdriver.helpers.Kotlin.showToast
import ir.tortarex.chabokdriver.helpers.LogHelper

import timber.log.Timber

import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * context serves permission checks, resources, toasts and LogHelper; listener only receives
 * tracking-mode changes reported by the location component.
 */
class MapHelper(private var context: Context, private val listener: CameraListener) : RMap {

    /**
     * Starts true, so the first non-null fix in callback moves the camera to the user; callback
     * then clears it, and enableShowOnMap can set it again.
     */
    private var showLocationOnMap = true
    override lateinit var mapView: MapView
    override lateinit var mapStyle: Style
    override lateinit var map: MapboxMap
    /**
     * Stays null until initMap assigns it, so destroy uses a null-safe call and does nothing if
     * initMap never got that far.
     */
    private var locationEngine: LocationEngine? = null
    private var locationListener: OnNewLocationArrive? = null
    /**
     * Every addMarker call adds the style image under this one name and creates a new symbol, so
     * default markers accumulate rather than replace each other.
     */
    private val markerName = "marker"
    /**
     * Created on the first addMarkerBase call and reused afterwards; clearMap deletes its symbols
     * but keeps the manager.
     */
    private var symbolManager: SymbolManager? = null
    private var defaultMarker = R.drawable.ic_marker
    private val defaultZoom = 14.5
    /**
     * Latest result from callback, set to null when a result carries no location; animateToDefault
     * centers on it only when non-null.
     */
    private var lastLocation: Location? = null
    /**
     * Picasso holds Target objects only weakly, so this list keeps each pending target reachable
     * until its bitmap arrives; onBitmapLoaded removes the target again.
     */
    private val urlTargets = mutableListOf<MapMarkerTarget>()

    /**
     * Stores the three map objects and returns this same instance; it must run before initMap or
     * any other method that reads map, mapView or mapStyle, or the lateinit access throws.
     */
    override fun getInstance(map: MapboxMap, mapView: MapView, mapStyle: Style): RMap {
        this.map = map
        this.mapView = mapView
        this.mapStyle = mapStyle
        return this
    }

    /**
     * Same assignments as getInstance, but the return type is MapHelper, which exposes members
     * outside RMap such as animateToDefault and addMarkerFromUrl.
     */
    @Deprecated("use getInstance")
    fun getHelper(map: MapboxMap, mapView: MapView, mapStyle: Style): MapHelper {
        this.map = map
        this.mapView = mapView
        this.mapStyle = mapStyle
        return this
    }

    /**
     * Runs localization, location updates and the location component in turn; the last two each
     * have their own try, so a failure in one still lets the other and the final camera and UI
     * settings run.
     */
    override fun initMap() {
        // LocalizationPlugin needs a fully loaded style; otherwise label localization is skipped
        // and the case is logged both to Timber and through LogHelper.
        if (mapStyle.isFullyLoaded) {
            val localizationPlugin = LocalizationPlugin(mapView, map, mapStyle)
            localizationPlugin.setMapLanguage(MapLocale("name"))
        } else {
            Timber.e(
                "Mapbox LocalizationPlugin won't loaded, " +
                        "" + "The style has to be non-null and fully loaded."
            )
            LogHelper(context).send(
                "MapHelper",
                "isFullyLoaded : false -> Mapbox LocalizationPlugin won't loaded, " +
                        "" + "The style has to be non-null and fully loaded."
            )
        }

        try {
            locationEngine = LocationEngineProvider.getBestLocationEngine(context)
            // Asks for a fix every 30 seconds (30 × 1000 ms), with the fastest interval also 30 s
            // and zero displacement, so updates arrive on time even when the device has not moved.
            val locationEngineRequest = LocationEngineRequest.Builder(30 * DateUtils.SECOND_IN_MILLIS)
                .setFastestInterval(30 * DateUtils.SECOND_IN_MILLIS)
                .setDisplacement(0f)
            // Fixes go to the callback field; a null looper makes the engine deliver them on the
            // calling thread. Any exception here, such as a missing permission, is only logged.
            locationEngine?.requestLocationUpdates(locationEngineRequest.build(), callback, null)
        } catch (e: Exception) {
            LogHelper(context).send("MapHelper", "locationEngine catch " + e.message)

            e.printStackTrace()
        }

        try {
            val options = LocationComponentOptions
                .builder(context)
                .trackingGesturesManagement(true)
                .accuracyAlpha(0.5f)
                .accuracyColor(
                    ContextCompat.getColor(
                        context, R.color.colorPrimary
                    )
                )
                .build()

            // The component is activated with the options first; the engine, enabled flag and
            // modes below are then set on the activated component.
            val instance = map.locationComponent
            // Activate with options
            instance.activateLocationComponent(context, mapStyle, options)
            // checkPermission is true when either location permission is missing, so the Persian
            // toast asks the user for location access, and setup carries on regardless.
            if (checkPermission()) {
                context.showToast(
                    "برای استفاده از برنامه باید دسترسی به موقعیت یاب خود را فعال کنید"
                )
            }
            instance.setLocationEngine(locationEngine)
            instance.isLocationComponentEnabled = true

            // Starts untracked with the compass puck; changeCameraMode switches to a tracking mode
            // later.
            instance.cameraMode = CameraMode.NONE

            instance.renderMode = RenderMode.COMPASS
            instance.addOnCameraTrackingChangedListener(object : OnCameraTrackingChangedListener{
                override fun onCameraTrackingDismissed() {

                }

                // When the mode becomes NONE, the listener is told, the compass render mode is
                // restored and the camera jumps without animation to the default view; any other
                // mode is reported as tracking.
                override fun onCameraTrackingChanged(currentMode: Int) {
                    if (currentMode == CameraMode.NONE)  {
                        listener.onCameraChangeToNormal()
                        map.locationComponent.renderMode = RenderMode.COMPASS
                        animateToDefault(true)
                    } else
                        listener.onCameraChangeToTracking()
                }
            })

        } catch (e: Exception) {
            LogHelper(context).send("MapHelper", "locationComponent catch " + e.message)

            e.printStackTrace()
        }
        // Keep the camera target inside the service region
        map.setLatLngBoundsForCameraTarget(
            LatLngBounds.from(38.10157, 60.907221, 26.737601, 43.812496))
        // Zoom below 9 is refused; compass and rotate gestures are off, so the bearing changes
        // only through rotateMap or a tracking transition.
        map.setMinZoomPreference(9.0)
        map.uiSettings.isCompassEnabled = false
        map.uiSettings.isRotateGesturesEnabled = false
        // Runs after both try blocks, so the logo and attribution are hidden even when location
        // setup failed.
        hideAttributionsView()
    }

    /**
     * Applies the render mode first, then either leaves tracking and animates to the default view,
     * or enters the given tracking mode with a 3000 ms transition to zoom 17, bearing 0 and tilt
     * 45; both transition callbacks are empty.
     */
    override fun changeCameraMode(cameraMode: Int, renderMode: Int) {
        map.locationComponent.renderMode = renderMode
        if (cameraMode == CameraMode.NONE) {
            map.locationComponent.cameraMode = CameraMode.NONE
            animateToDefault(false)
        } else {
            map.locationComponent.setCameraMode(cameraMode, 3000L, 17.0, 0.0, 45.0,
                object : OnLocationCameraTransitionListener {
                    override fun onLocationCameraTransitionFinished(cameraMode: Int) {
                    }

                    override fun onLocationCameraTransitionCanceled(cameraMode: Int) {

                    }

                })
        }
    }

    /**
     * Builds a north-up, untilted position at defaultZoom 14.5, targeted at lastLocation when
     * known; without a fix no target is set. Both branches post to mapView so the change runs on
     * the view's UI thread after pending layout; noAnim true jumps, false animates.
     */
    fun animateToDefault(noAnim: Boolean = false) {
        val position = CameraPosition.Builder()
            .zoom(defaultZoom)
            .bearing(0.0)
            .tilt(0.0)
        if (lastLocation != null)
            position.target(LatLng(lastLocation!!.latitude, lastLocation!!.longitude))
        val update = CameraUpdateFactory.newCameraPosition(position.build())
        if (noAnim) {
                mapView.post {
                    map.moveCamera(update)
            }
        } else {
                mapView.post {
                    map.animateCamera(update)
            }
        }
    }

    /**
     * Success is only logged. On failure, an ApiException with RESOLUTION_REQUIRED goes to the
     * caller's OnResolutionDialogNeeded so it can show the system dialog, and
     * SETTINGS_CHANGE_UNAVAILABLE is only logged.
     */
    override fun checkSettings(listener: OnResolutionDialogNeeded) {
        val locationSettingsRequestBuilder = LocationSettingsRequest.Builder()
        val settingsClient = LocationServices.getSettingsClient(context)
        settingsClient
            .checkLocationSettings(
                locationSettingsRequestBuilder
                    .build()
            )
            .addOnSuccessListener {
                Timber.e("All Setting Done")
            }
            .addOnFailureListener { e ->
                if (e is ApiException)
                    when (e.statusCode) {
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                            try {
                                // The cast throws ClassCastException if the exception is not
                                // resolvable; that and a SendIntentException raised by the caller
                                // are both swallowed.
                                listener.onResolutionDialogNeeded(e as ResolvableApiException)
                            } catch (e: IntentSender.SendIntentException) {
                            } catch (e: ClassCastException) {
                            }
                        }
                        LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                            Timber.e(
                                "Location settings are not satisfied. However, we have no way to fix the " +
                                        "settings so we won't show the dialog."
                            )
                            LogHelper(context).send(
                                "MapHelper",
                                "Location settings are not satisfied. However, we have no way to fix the " +
                                        "settings so we won't show the dialog."
                            )
                        }
                    }
                // Sits outside the if, so every failure, of any exception type, is sent to
                // LogHelper.
                LogHelper(context).send("MapHelper", "addOnFailureListener " + e.message)

            }


    }

    /**
     * Passing true makes the next non-null fix move the camera once more.
     */
    fun enableShowOnMap(showOnMap: Boolean) {
        showLocationOnMap = showOnMap
    }

    /**
     * Only one listener is kept; each call replaces the previous one.
     */
    override fun addLocationListener(listener: OnNewLocationArrive) {
        locationListener = listener
    }

    /**
     * The same object is registered in initMap and removed in destroy; removal matches by this
     * instance.
     */
    private val callback: LocationEngineCallback<LocationEngineResult> =
        object : LocationEngineCallback<LocationEngineResult> {

            override fun onSuccess(result: LocationEngineResult?) {
                Timber.e("MapBox new location %s, %s",
                    result?.lastLocation?.latitude.toString(),
                    result?.lastLocation?.longitude.toString())
                // lastLocation and the listener are updated even for a null result, so a fix
                // without a location clears lastLocation.
                lastLocation = result?.lastLocation
                locationListener?.onNewLocation(result?.lastLocation)
                // The camera jumps without animation only on the first non-null fix after
                // showLocationOnMap was set, and the flag is then cleared.
                if (showLocationOnMap && result?.lastLocation != null) {
                    val location = result.lastLocation
                    moveMap(location!!.latitude, location.longitude)
                    showLocationOnMap = false
                }
            }


            override fun onFailure(exception: Exception) {

                exception.printStackTrace()
            }

        }

    /**
     * True means not fully granted: either fine or coarse permission is missing. getLastLocation
     * uses a different rule and proceeds when either one is granted.
     */
    private fun checkPermission() = ActivityCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) !=
            PackageManager.PERMISSION_GRANTED ||
            ActivityCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED

    // Hides the attribution and logo views through reflection
    private fun hideAttributionsView() {
        val uiSettings = map.uiSettings
        try {
            // Reads UiSettings' private attributionsView and logoView fields by name; if the
            // library has no such field, getDeclaredField throws and the catch leaves both views
            // visible.
            val attributionsTv = UiSettings::class.java.getDeclaredField("attributionsView")
            attributionsTv.isAccessible = true
            val logoTv = UiSettings::class.java.getDeclaredField("logoView")
            logoTv.isAccessible = true
            val attr = attributionsTv.get(uiSettings) as View
            val logo = logoTv.get(uiSettings) as View

            attr.visibility = View.GONE
            logo.visibility = View.GONE

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The image is added to the style under name, from bitmap when given, else from iconRes, where
     * a null drawable makes !! throw. Because symbolManager is used with ?., a null manager means
     * the image is added but no symbol appears. Overlap is allowed so colliding markers stay
     * visible; each call creates a new symbol at 0.8 scale.
     */
    override fun addMarkerBase(name: String, lat: Double, lng: Double, iconRes: Int,
        bitmap: Bitmap?) {
        doOnTry({
            if(symbolManager == null)
                symbolManager = SymbolManager(mapView, map, mapStyle)
        })
        if(bitmap != null)
            mapStyle.addImage(name, bitmap)
        else
            mapStyle.addImage(name, ContextCompat.getDrawable(context, iconRes)!!)
        symbolManager?.iconAllowOverlap = true

        val markerOpt = SymbolOptions()
            .withLatLng(LatLng(lat, lng))
            .withIconImage(name)
            .withIconSize(0.8f)
        symbolManager?.create(markerOpt)
    }

    override fun addMarker(lat: Double, lng: Double) {
        addMarkerBase( markerName, lat, lng, defaultMarker,null)
    }

    /**
     * Picasso loads the image asynchronously; once onBitmapLoaded runs, the marker is added with
     * the downloaded bitmap, or with defaultMarker if the bitmap is null.
     */
    fun addMarkerFromUrl(lat: Double, lng: Double, url: String) {

        val target = object : MapMarkerTarget() {

            override fun onBitmapLoaded(bitmap: Bitmap?) {
                urlTargets.remove(this)
                // Each URL marker registers its image under a name built from its URL.
                addMarkerBase( "fromUrl$url", lat, lng, defaultMarker, bitmap)
            }

        }
        urlTargets.add(target)
        Picasso.get().load(url).into(target)

    }

    /**
     * Jumps at once on the calling thread without posting; callback uses it for the first fix.
     */
    override fun moveMap(lat: Double, lng: Double) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), defaultZoom))
    }

    /**
     * Posted to mapView so the animation starts on its UI thread after pending layout.
     */
    override fun animateMap(lat: Double, lng: Double) {
        mapView.post {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), defaultZoom))
        }
    }

    override fun animateMap(lat: Double, lng: Double, zoom: Double) {
        mapView.post {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), zoom))
        }
    }

    /**
     * Padding is left, top, right, bottom in pixels from the _40sdp, _260sdp, _40sdp and _80sdp
     * dimensions; getDimension returns floats, hence roundToInt.
     */
    override fun animateMapWithBounds(bounds: LatLngBounds) {
        mapView.post {
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds,
                context.resources.getDimension(R.dimen._40sdp).roundToInt(),
                context.resources.getDimension(R.dimen._260sdp).roundToInt(),
                context.resources.getDimension(R.dimen._40sdp).roundToInt(),
                context.resources.getDimension(R.dimen._80sdp).roundToInt()))
        }
    }

    /**
     * Multiplies by display density and rounds, turning dp into pixels: 10 at density 1.5 gives
     * 15.
     */
    private fun pxToDp(dp: Int): Int {
        return (dp * context.resources.displayMetrics.density).roundToInt()
    }

    /**
     * Only the bearing is set on the builder; no target, zoom or tilt is given.
     */
    override fun rotateMap(degree: Double) {

        map.animateCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition.Builder()
                    .bearing(degree)
                    .build()))
    }

    /**
     * Uses a fresh best engine rather than the field, so it does not depend on initMap. If both
     * permissions are missing it returns without ever calling doOnLocationArrived; otherwise one
     * cached fix, possibly null, is delivered, and a failure delivers null.
     */
    override fun getLastLocation(doOnLocationArrived: (Location?) -> Unit) {

        val locationEngine: LocationEngine =
            LocationEngineProvider.getBestLocationEngine(context)
        if (ActivityCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        locationEngine.getLastLocation(object :
            LocationEngineCallback<LocationEngineResult> {
            override fun onSuccess(result: LocationEngineResult?) {
                doOnLocationArrived(result?.lastLocation)
            }

            override fun onFailure(exception: Exception) {
                exception.printStackTrace()
                doOnLocationArrived(null)
            }
        })

    }

    override fun drawRoute(origin: Point, destination: Point) {
    }

    /**
     * map.clear removes annotations added through the map, such as the curved polyline, while
     * deleteAll removes the SymbolManager markers; style images added by addMarkerBase stay
     * registered.
     */
    override fun clearMap() {
        map.clear()
        symbolManager?.deleteAll()
    }

    /**
     * Unlike animateMapWithBounds, this jumps at once and uses fixed pixel padding: left 20, top
     * 100, right 20, bottom 50.
     */
    override fun moveMapWithBounds(bounds: LatLngBounds) {
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 20, 100, 20, 50))
    }
    /**
     * The arc is drawn inside getCurvedPolyline as a side effect of building its points.
     */
    fun drawCurvedLine(from: LatLng, to: LatLng, k: Double) {
        getCurvedPolyline(from, to, k)
    }
    /**
     * Fits a circular arc whose center lies on the perpendicular through the chord's midpoint,
     * with k setting the curvature. For chord d, x = (1 − k²)d/(4k) is the center's offset and r =
     * (1 + k²)d/(4k) the radius: k = 0.5, d = 1000 m gives x = 375, r = 625, a bulge of 250 m; k =
     * 1 gives x = 0, a half circle.
     */
    private fun getCurvedPolyline(from: LatLng, to: LatLng, k: Double): List<Point> {

        //Calculate distance and heading between two points
        val d = from.distanceTo(to)
        val h = computeHeading(from, to)

        //Midpoint position
        val p = computeOffset(from, d * 0.5, h)

        //Apply some mathematics to calculate position of the circle center
        val x = (1 - k * k) * d * 0.5 / (2 * k)
        val r = (1 + k * k) * d * 0.5 / (2 * k)
        // The center sits at heading + 90, right of the from→to direction, so for k < 1 the drawn
        // minor arc bulges to the left.
        val c = computeOffset(p, x, h + 90.0)

        //Points of the polyline
        val options: MutableList<LatLng> = ArrayList()

        //Calculate heading between circle center and two points
        val h1 = computeHeading(c, from)
        val h2 = computeHeading(c, to)

        //Calculate positions of points on circle border and add them to polyline options
        val numpoints = 100
        // Wrapping h2 − h1 into [−180, 180) takes the shorter way round the circle; i runs from 0
        // to 99, so the first point is from and the last lies one step short of to.
        val step = wrap(h2 - h1, -180.0, 180.0) / numpoints

        for (i in 0 until numpoints) {
            val pi = computeOffset(c, r, h1 + i * step)
            options.add(pi)
        }
        // Added through the map's annotation API, not the SymbolManager, so clearMap's map.clear
        // removes it.
        map.addPolyline(PolylineOptions()
            .addAll(options)
            .alpha(0.5f)
            .color(context.getColorR(R.color.colorPrimary))
            .width(3f))


        // GeoJSON Points take longitude first.
        return options.map {
            Point.fromLngLat(
                it.longitude,
                it.latitude
            )
        }
    }

    /**
     * Initial great-circle bearing in degrees, 0 north and 90 east, wrapped into [−180, 180).
     */
    private fun computeHeading(from: LatLng, to: LatLng): Double {
        val fromLat = Math.toRadians(from.latitude)
        val fromLng = Math.toRadians(from.longitude)
        val toLat = Math.toRadians(to.latitude)
        val toLng = Math.toRadians(to.longitude)
        val dLng = toLng - fromLng
        val heading = Math.atan2(
            sin(dLng) * cos(toLat),
            cos(fromLat) * sin(toLat) - sin(fromLat) * cos(toLat) * cos(dLng)
        )
        return wrap(Math.toDegrees(heading), -180.0, 180.0)
    }

    /**
     * Maps n into [min, max) by whole periods, leaving values already inside unchanged: wrap(190,
     * −180, 180) = mod(370, 360) − 180 = −170.
     */
    fun wrap(n: Double, min: Double, max: Double): Double {
        return if (n >= min && n < max) n else mod(n - min, max - min) + min
    }

    private fun mod(x: Double, m: Double): Double {
        // Adding m before the second % keeps the result non-negative, since Kotlin's % takes the
        // sign of x: mod(−10, 360) = 350.
        return (x % m + m) % m
    }

    /**
     * Destination on a sphere of radius 6371009 m after going distance meters along heading;
     * dividing by the radius turns the distance into an angle in radians.
     */
    private fun computeOffset(from: LatLng, distance: Double, heading: Double): LatLng {
        var distance = distance
        val EARTH_RADIUS = 6371009.0
        distance /= EARTH_RADIUS
        val heading = Math.toRadians(heading)
        val fromLat = Math.toRadians(from.latitude)
        val fromLng = Math.toRadians(from.longitude)
        val cosDistance = cos(distance)
        val sinDistance = sin(distance)
        val sinFromLat = sin(fromLat)
        val cosFromLat = cos(fromLat)
        val sinLat =
            cosDistance * sinFromLat + sinDistance * cosFromLat * cos(heading)
        val dLng = atan2(
            sinDistance * cosFromLat * sin(heading),
            cosDistance - sinFromLat * sinLat
        )
        return LatLng(
            Math.toDegrees(asin(sinLat)),
            Math.toDegrees(fromLng + dLng)
        )
    }

    /**
     * Removes the same callback object registered in initMap; the map, symbols and pending Picasso
     * targets are left untouched.
     */
    override fun destroy() {
        locationEngine?.removeLocationUpdates(callback)
        locationListener = null
    }

    fun addPolyLine(name: String, lat: Double, lng: Double, iconRes: Int,
        bitmap: android.graphics.Bitmap?) {
    }

}
