/*
 * Loads a configured media image from its URL into an overlay view.
 */
package ir.tortarex.chabokdriver.view.main

import android.widget.ImageView

import com.bumptech.glide.Glide

import ir.tortarex.chabokdriver.models.Rest.Receive.GetConfigReceiveClass

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadMediaOverlay(
    imageOverlay: ImageView,
    mediaItem: GetConfigReceiveClass.MediaItemClass
) {
    try {
        // get() blocks until the bitmap has loaded, so call this off the main thread; the view is
        // then updated on Main, and any failure is only printed, leaving the view unchanged.
        val bitmap = Glide.with(imageOverlay.context)
            .asBitmap()
            .load(mediaItem.url)
            .submit()
            .get()
        withContext(Dispatchers.Main) { imageOverlay.setImageBitmap(bitmap) }
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}
