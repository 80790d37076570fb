// Stand-in for the camera library io.fotoapparat 2.x (io.fotoapparat.characteristic.LensPosition).
package io.fotoapparat.characteristic

sealed class LensPosition {
    object Back : LensPosition()
    object Front : LensPosition()
}
