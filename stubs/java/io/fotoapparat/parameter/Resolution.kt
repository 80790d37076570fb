// Stand-in for the camera library io.fotoapparat 2.x (io.fotoapparat.parameter.Resolution).
package io.fotoapparat.parameter

data class Resolution(val width: Int, val height: Int) {
    val area: Int
        get() = width * height
}
