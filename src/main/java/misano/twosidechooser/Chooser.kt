package misano.twosidechooser

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.SeekBar

/**
 * Part of the two-sided chooser library misano.twosidechooser, which the tree holds in part: the swipe view.
 * Its bar rests in the middle; a finger drags it toward either side. Released within THRESHOLD of the right end it
 * fires onAccept, of the left end onIgnore; either way the bar then returns to the middle.
 */
class Chooser @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val seekBar = SeekBar(context).apply {
        max = 100
        progress = CENTER
        layoutDirection = View.LAYOUT_DIRECTION_LTR
    }
    private var onSwipeEndListener: OnSwipeEndListener? = null
    private var downX = 0f

    private val swipeTouchListener = OnTouchListener { _, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = event.x
            MotionEvent.ACTION_MOVE -> showProgress(progressAt(event.x))
            MotionEvent.ACTION_UP -> endSwipe(progressAt(event.x))
            MotionEvent.ACTION_CANCEL -> endSwipe(CENTER)
            else -> return@OnTouchListener false
        }
        true
    }

    init {
        addView(seekBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL))
        setOnTouchListener(swipeTouchListener)
    }

    fun setOnSwipeEndListener(listener: OnSwipeEndListener) {
        onSwipeEndListener = listener
    }

    // Every touch goes to the chooser's own listener, not to the bar.
    override fun onInterceptTouchEvent(ev: MotionEvent) = true

    private fun progressAt(x: Float) =
        (CENTER + (x - downX) * 100 / width.coerceAtLeast(1)).toInt().coerceIn(0, 100)

    private fun showProgress(progress: Int) {
        seekBar.progress = progress
        // The bar takes the colour of the side it is pulled toward.
        seekBar.progressTintList = when {
            progress > CENTER -> ColorStateList.valueOf(getColor(android.R.color.holo_green_dark))
            progress < CENTER -> ColorStateList.valueOf(getColor(android.R.color.holo_red_dark))
            else -> null
        }
    }

    private fun endSwipe(progress: Int) {
        showProgress(progress)
        val chosen = progress >= 100 - THRESHOLD || progress <= THRESHOLD
        if (progress >= 100 - THRESHOLD) onSwipeEndListener?.onAccept()
        else if (progress <= THRESHOLD) onSwipeEndListener?.onIgnore()
        if (!chosen) {
            backToCenter()
            return
        }
        // A chosen side blinks once before the bar goes back.
        val blink = AlphaAnimation(1f, 0.4f).apply {
            duration = 150
            repeatMode = Animation.REVERSE
            repeatCount = 1
        }
        blink.setAnimationListener(object : AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                backToCenter()
            }
        })
        startAnimation(blink)
    }

    private fun backToCenter() {
        seekBar.progressTintList = null
        seekBar.smoothSetProgress(CENTER)
    }

    private companion object {
        const val CENTER = 50
        const val THRESHOLD = 10
    }
}
