/*
 * Runs once a photo has been taken. It uploads the saved file for the order by its path, stops the
 * camera if the controller holds one, and then hides the camera view. The Unit argument is
 * ignored.
 */
package ir.tortarex.chabokdriver.view.main

import io.fotoapparat.view.CameraView
import java.io.File
import timber.log.Timber

internal class PictureCapturedAction(
    private val imageFile: File,
    private val controller: Controller,
    private val orderId: Int,
    private val cameraView: CameraView
) : Function1<Unit?, Unit> {
    override fun invoke(unit: Unit?) {
        Timber.e("image captured => ${imageFile.path}")
        controller.sendDriverPhoto(orderId, imageFile.path, cameraView)
        controller.fotoapparat?.stop()
        controller.showCamera(cameraView, false)
    }
}
