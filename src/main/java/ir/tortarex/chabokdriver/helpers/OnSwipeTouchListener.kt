package ir.tortarex.chabokdriver.helpers

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Turns the touches on a view into a single tap or a vertical swipe. A swipe must be mostly
 * vertical, longer than [SWIPE_THRESHOLD] px and faster than [SWIPE_VELOCITY_THRESHOLD] px/s.
 */
open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {

    private val gestureDetector = GestureDetector(context, GestureListener())

    override fun onTouch(v: View, event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)

    open fun onSingeTap() {
    }

    open fun onSwipeTop() {
    }

    open fun onSwipeBottom() {
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        // Claiming the down event is what lets the detector see the rest of the gesture.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onSingeTap()
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (e1 == null) return false
            val diffY = e2.y - e1.y
            val diffX = e2.x - e1.x
            if (abs(diffY) <= abs(diffX) || abs(diffY) < SWIPE_THRESHOLD || abs(velocityY) < SWIPE_VELOCITY_THRESHOLD)
                return false
            // Screen y grows downwards.
            if (diffY > 0) onSwipeBottom() else onSwipeTop()
            return true
        }
    }

    companion object {
        private const val SWIPE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
