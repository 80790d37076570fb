/*
 * Adapts Picasso's Target for map marker icons: prepare and failure events are only logged, and
 * loaded bitmaps go to a one-argument hook.
 */
package ir.tortarex.chabokdriver.helpers.Map

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import timber.log.Timber

abstract class MapMarkerTarget : Target {

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
        Timber.i("Prepare Load Bitmap")
    }

    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
        Timber.i("Prepare Load Bitmap FAILED")
        e?.printStackTrace()
    }

    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
        onBitmapLoaded(bitmap)
    }

    /**
     * Subclasses receive the bitmap without its load source; it may be null.
     */
    abstract fun onBitmapLoaded(bitmap: Bitmap?)
}
