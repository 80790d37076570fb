/*
 * Hands out RMap implementations by map type, and every MAPS value yields a MapHelper built with
 * the same context and camera listener.
 */
package ir.tortarex.chabokdriver.helpers.Map

import android.content.Context

class MapFactory(
    private val context: Context,
    private val listener: CameraListener
) { // to generate map based on type
    enum class MAPS {
        MAPBOX,
        GOOGLE_MAP,
        CIDARMAP
    }

    /**
     * Each call builds a fresh instance, and nothing is cached.
     */
    fun get(type: MAPS): RMap {
        return when (type) {
            MAPS.MAPBOX -> MapHelper(context, listener)
            MAPS.GOOGLE_MAP -> MapHelper(context, listener)
            MAPS.CIDARMAP -> MapHelper(context, listener)
        }
    }


}
