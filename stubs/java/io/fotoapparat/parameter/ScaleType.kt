// Stand-in for the camera library io.fotoapparat 2.x (io.fotoapparat.parameter.ScaleType).
package io.fotoapparat.parameter

sealed class ScaleType {
    object CenterCrop : ScaleType()
}
