// Stand-in for the camera library io.fotoapparat 2.x (Fotoapparat, its builder, PhotoResult, PendingResult). There
// is no camera device: the builder's selectors pick a lens and a photo size from a small fixed set, and a "photo"
// is a small real JPEG of that size (Bitmap.compress) written to the file, so the code that follows (upload) runs.
package io.fotoapparat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.log.Logger
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.view.CameraView
import java.io.File
import java.io.FileOutputStream

class Fotoapparat internal constructor(
    private val lensPosition: LensPosition?,
    private val photoResolution: Resolution,
    private val logger: Logger?
) {
    var isStarted = false
        private set

    fun start() {
        logger?.log("start: lens $lensPosition, photo $photoResolution")
        isStarted = true
    }

    fun stop() {
        logger?.log("stop")
        isStarted = false
    }

    fun takePicture(): PhotoResult = PhotoResult(photoResolution)

    companion object {
        /** The sizes the stand-in camera offers. */
        internal val SIZES = listOf(Resolution(320, 240), Resolution(640, 480), Resolution(800, 600), Resolution(1280, 960))

        @JvmStatic
        fun with(context: Context) = FotoapparatBuilder(context)
    }
}

class FotoapparatBuilder internal constructor(private val context: Context) {
    private var lens: Collection<LensPosition>.() -> LensPosition? = { firstOrNull() }
    private var resolution: Iterable<Resolution>.() -> Resolution? = { firstOrNull() }
    private var logger: Logger? = null
    private var view: CameraView? = null
    private var scaleType: ScaleType = ScaleType.CenterCrop

    fun into(view: CameraView) = apply { this.view = view }

    fun previewScaleType(scaleType: ScaleType) = apply { this.scaleType = scaleType }

    fun lensPosition(selector: Collection<LensPosition>.() -> LensPosition?) = apply { lens = selector }

    fun logger(logger: Logger) = apply { this.logger = logger }

    fun photoResolution(selector: Iterable<Resolution>.() -> Resolution?) = apply { resolution = selector }

    fun build(): Fotoapparat = Fotoapparat(
        listOf(LensPosition.Back, LensPosition.Front).lens(),
        Fotoapparat.SIZES.resolution() ?: Fotoapparat.SIZES.first(),
        logger
    )
}

class PhotoResult internal constructor(private val size: Resolution) {
    /** Writes the photo as a JPEG; the result is null when the file could not be written. */
    fun saveToFile(file: File): PendingResult<Unit> {
        val saved = try {
            file.parentFile?.mkdirs()
            val bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.GRAY)
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
            bitmap.recycle()
            Unit
        } catch (e: Exception) {
            null
        }
        return PendingResult(saved)
    }
}

class PendingResult<T> internal constructor(private val value: T?) {
    /** Delivers the result on the main thread, as the library does. */
    fun whenAvailable(callback: (T?) -> Unit) {
        Handler(Looper.getMainLooper()).post { callback(value) }
    }
}
