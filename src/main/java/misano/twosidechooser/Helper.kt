/*
 * Extension helpers that animate a SeekBar's progress and resolve color and drawable resources
 * through ResourcesCompat, with no theme.
 */
package misano.twosidechooser

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Interpolator
import android.widget.SeekBar

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

fun SeekBar.smoothSetProgress(progress: Int, duration: Long = 150, interpolator: Interpolator = FastOutSlowInInterpolator()) {
    // Animates the progress property once, from the current value to the target.
    val animator = ObjectAnimator.ofInt(this, "progress", this.progress, progress)
    animator.repeatCount = 0
    animator.duration = duration
    animator.interpolator = interpolator
    animator.start()
}

fun View.getColor(@ColorRes id: Int) = ResourcesCompat.getColor(resources, id, null)
fun View.getDrawable(@DrawableRes id : Int) = ResourcesCompat.getDrawable(resources, id, null)

fun View.getColorFromRecources(colorName : String) : Int {
     // Looks the name up among the color resources of the app's own package; getIdentifier yields
     // 0 when nothing matches.
     val colorResource = resources.getIdentifier(colorName, "color", context.packageName)
     return getColor(colorResource)
}
