/*
 * Supplies Mapbox setup values: an access token taken from server config, else stored preferences,
 * else a fixed default, and a style loaded from a URI under v3Url.
 */
package ir.tortarex.chabokdriver.helpers.Map

import com.mapbox.mapboxsdk.maps.Style

import ir.tortarex.chabokdriver.helpers.Kotlin.PrefHelper
import ir.tortarex.chabokdriver.models.Rest.Receive.GetConfigReceiveClass
import ir.tortarex.chabokdriver.view.base.v3Url

const val myStyle = "map-style"

fun getMapboxKey(configData: GetConfigReceiveClass?, sharedPreferences: PrefHelper): String {
    var mapboxKey = "YOUR_MAPBOX_ACCESS_TOKEN"
    // The config key wins whenever it is non-null; the stored key is used only when it is
    // non-empty.
    if (configData?.mapboxKey != null)
        mapboxKey = configData.mapboxKey
    else if (sharedPreferences.mapboxKey.isNotEmpty())
        mapboxKey = sharedPreferences.mapboxKey
    return mapboxKey
}

fun getMapboxStyle(): Style.Builder {
    return Style.Builder().fromUri(v3Url + "/" + myStyle)
}
