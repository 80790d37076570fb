/*
 * Wraps a Fotoapparat camera bound to a CameraView so a screen can check camera permission, run a
 * back-lens preview, capture one JPEG into a cache file and read its path. execute checks
 * permission and, if it is granted, calls configCamera, which builds the Fotoapparat instance once
 * and starts it on each call. takePicture saves asynchronously, and photoPath is set and the
 * camera stopped only when that save finishes. Another capture therefore needs configCamera to
 * start the camera again, and destroy stops it.
 */
package ir.tortarex.chabokdriver.helpers.camera

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import io.fotoapparat.Fotoapparat
import io.fotoapparat.log.loggers
import io.fotoapparat.log.logcat
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.selector.back
import io.fotoapparat.selector.lowestResolution
import io.fotoapparat.view.CameraView
import ir.tortarex.chabokdriver.helpers.Kotlin.changeVisibility
import ir.tortarex.chabokdriver.helpers.Kotlin.checkPermissions
import ir.tortarex.chabokdriver.helpers.Kotlin.doOnTry
import ir.tortarex.chabokdriver.helpers.Kotlin.getCatchFile
import ir.tortarex.chabokdriver.helpers.Kotlin.showToast
import kotlin.math.abs
import timber.log.Timber

class CameraHelper constructor(
        val context: Activity,
        private val cameraView: CameraView,
        private val highResolution: Boolean = false) {

    /**
     * Stays null until the first configCamera builds it, then is reused by later calls.
     */
    private var fotoapparat: Fotoapparat? = null
    /**
     * Null until a save completes; each configCamera call clears it.
     */
    var photoPath: String? = null

    /**
     * Wraps mid as a selector so it can be passed to photoResolution.
     */
    val midRes: Iterable<Resolution>.() -> Resolution
        get() = { mid { it.area } }

    fun execute(): Boolean {

        context.checkPermissions(
                camera = true
        ).run {
            if (this) {
                configCamera()
                configFolder()
            } else
                context.showToast("برای استفاده از این بخش باید دسترسی به دوربین را مجاز کرده باشید")

            // Returns the permission result, so false means the camera was neither built nor
            // started.
            return this
        }


    }

    fun showCamera() {
        cameraView.changeVisibility(View.VISIBLE)
    }

    fun hideCamera() {
        cameraView.changeVisibility(View.GONE)
    }


    fun takePicture() {

        // The millisecond timestamp gives each capture its own file name.
        val catchFile = getCatchFile(context, "${System.currentTimeMillis()}-camera-image.jpeg")
        Timber.e("fotoapparat $fotoapparat , image captured => ${catchFile.path}")

        fotoapparat?.takePicture()?.saveToFile(catchFile)?.whenAvailable {
            Timber.e("image captured => ${catchFile.path}")
            photoPath = catchFile.path

            // Stops the camera once the file is written.
            fotoapparat?.stop()

        }
    }


    @SuppressLint("MissingPermission")
    fun configCamera() {

        photoPath = null
        if (fotoapparat == null) {


            val configuration = Fotoapparat.with(context)
                    .into(cameraView)
                    .previewScaleType(ScaleType.CenterCrop)
                    .lensPosition(back())
                    .logger(loggers(logcat()))


            if (highResolution) {

                // the later selector wins: the resolution closest in area to 800x600
                configuration
                        .photoResolution(midRes)
                        .photoResolution { nearestBy(Resolution(800, 600)) { it.area } }
            } else
                configuration.photoResolution(lowestResolution())

            fotoapparat = configuration.build()
        }
        else{

            Timber.e("fotoapparat is exist : %s" , fotoapparat?.toString())
        }


        doOnTry({

            fotoapparat?.start()

        })

    }

    private fun configFolder() {

    }


    // the selector is not used; the element is picked by its position in the list
    inline fun <T, R : Comparable<R>> Iterable<T>.mid(
            selector: (T) -> R?
    ): T {
        val toList = iterator().asSequence().toList()
        // For 4 items the index is 2 - 0 = 2, and for 5 items it is 2 - 1 = 1. With 0 items the
        // index is 0, which is out of range, so the lookup throws.
        val midIndex = (toList.size / 2) - (toList.size % 2)
        return toList[midIndex]
    }

    inline fun <T> Iterable<T>.nearestBy(
            ofValue: T,
            selector: (T) -> Int
    ): T? {
        val iterator = iterator()
        // An empty iterable returns null.
        if (!iterator.hasNext()) return null

        val ofSelection = selector(ofValue)
        var nearest = iterator.next()
        var distance = abs(selector(nearest) - ofSelection)
        while (iterator.hasNext()) {
            val elem = iterator.next()
            val newDistance = abs(selector(elem) - ofSelection)
            // The strict comparison keeps the earlier element on a tie. For example, with a target
            // area of 480000, a 640x480 resolution (distance 172800) beats a 1280x720 one
            // (distance 441600).
            if (newDistance < distance) {
                nearest = elem
                distance = newDistance
            }
        }
        return nearest
    }

    fun destroy() {
        fotoapparat?.stop()
    }

}
