package ir.tortarex.chabokdriver.helpers.Kotlin

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView

private const val VISIBILITY_ANIMATION_MS = 300L

/**
 * Shows or hides the view with a short fade. [direction] adds a movement: Gravity.CENTER zooms,
 * Gravity.TOP/BOTTOM slide vertically, Gravity.START/END/LEFT/RIGHT horizontally; any other value
 * (0, 100) only fades. A hidden view gets its visibility when the fade ends. Main thread only.
 */
fun View.changeVisibility(visibility: Int, direction: Int = 0) {
    animate().cancel()
    if (!isAttachedToWindow || (this.visibility == visibility && visibility != View.VISIBLE)) {
        resetAnimatedState()
        this.visibility = visibility
        return
    }
    val dx = when (direction) {
        Gravity.START, Gravity.LEFT -> -width / 2f
        Gravity.END, Gravity.RIGHT -> width / 2f
        else -> 0f
    }
    val dy = when (direction) {
        Gravity.TOP -> -height / 2f
        Gravity.BOTTOM -> height / 2f
        else -> 0f
    }
    val scale = if (direction == Gravity.CENTER) 0.8f else 1f
    if (visibility == View.VISIBLE) {
        if (this.visibility != View.VISIBLE) {
            alpha = 0f
            translationX = dx
            translationY = dy
            scaleX = scale
            scaleY = scale
            this.visibility = View.VISIBLE
        }
        animate().alpha(1f).translationX(0f).translationY(0f).scaleX(1f).scaleY(1f)
            .setDuration(VISIBILITY_ANIMATION_MS).start()
    } else {
        animate().alpha(0f).translationX(dx).translationY(dy).scaleX(scale).scaleY(scale)
            .setDuration(VISIBILITY_ANIMATION_MS)
            .withEndAction {
                this.visibility = visibility
                resetAnimatedState()
            }.start()
    }
}

private fun View.resetAnimatedState() {
    alpha = 1f
    translationX = 0f
    translationY = 0f
    scaleX = 1f
    scaleY = 1f
}

/**
 * The list's adapter, to be cast to the adapter class the list was given.
 */
val RecyclerView.adp: RecyclerView.Adapter<*>?
    get() = adapter
