/*
 * Draws a dashed, rounded border around the layout that moves while an animation flag is on. Each
 * onDraw shifts the dash phase by one pixel and asks for another frame. The redraw keeps looping
 * until stopBorderAnimation clears the flags.
 */
package ir.tortarex.chabokdriver.view.main

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import ir.tortarex.chabokdriver.R

class BorderAnimatedLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val borderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6f
        color = ContextCompat.getColor(
            context,
            R.color.colorPrimary
        )
    }

    private val path: Path = Path()
    private var phase: Float = 0f
    private var isAnimating = false

    init {
        // Ensure onDraw is called
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (isEnabled && isAnimating) {
            // Insetting by 3 (half the 6px stroke) keeps the whole stroke inside the view. For a
            // 200x100 view the rect is 194x94, so dash and gap are each 144px, giving two dashes
            // around the border.
            val rect = RectF(3f, 3f, width - 3f, height - 3f)
            path.reset()
            path.addRoundRect(rect, 30f, 30f, Path.Direction.CW)

            // A quarter of the rectangle's perimeter
            val averageSize = 2 * (rect.width() + rect.height()) / 4

            // Dash and gap each a quarter of the perimeter, shifted by the current phase
            borderPaint.pathEffect = DashPathEffect(floatArrayOf(averageSize, averageSize), phase)
            canvas.drawPath(path, borderPaint)

            // Increment the phase for a continuous animation effect
            phase += 1f
            // The next frame is requested only inside this branch, so the loop stops once either
            // flag is false.
            postInvalidateOnAnimation()
        }
    }

    fun startBorderAnimation() {
        isEnabled = true
        isAnimating = true
        invalidate()
    }

    fun stopBorderAnimation() {
        // Stopping also disables the view itself, not just the border drawing.
        isEnabled = false
        isAnimating = false
        invalidate()
    }
}
