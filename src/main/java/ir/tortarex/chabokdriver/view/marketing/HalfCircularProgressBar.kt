/*
 * Draws a horseshoe-shaped gauge: a track arc, a colored arc sized by progress / max laid over it,
 * and the progress number centered inside. Starting values can come from XML styleable attributes.
 * Each setter updates a value or a paint and calls invalidate so that onDraw repaints.
 */
package ir.tortarex.chabokdriver.view.marketing

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import ir.tortarex.chabokdriver.R
import java.text.NumberFormat
import java.util.Locale

class HalfCircularProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var progress = 0
    private var max = 100
    /**
     * The width is in raw pixels and also serves as the inset of the arc's bounding box in onDraw.
     */
    private val strokeWidth = 20f
    private var progressColor = Color.BLUE
    private var backgroundColor = Color.GRAY

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // The qualifier is needed because inside apply, strokeWidth refers to the Paint's own
        // property.
        strokeWidth = this@HalfCircularProgressBar.strokeWidth
        strokeCap = Paint.Cap.ROUND
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@HalfCircularProgressBar.strokeWidth
        strokeCap = Paint.Cap.ROUND
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 40f
        textAlign = Paint.Align.CENTER
    }

    init {
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.HalfCircularProgressBar)
            progress = ta.getInt(R.styleable.HalfCircularProgressBar_progress, 0)
            max = ta.getInt(R.styleable.HalfCircularProgressBar_max, 100)
            progressColor = ta.getColor(
                R.styleable.HalfCircularProgressBar_progressColor,
                Color.BLUE
            )
            backgroundColor = ta.getColor(
                R.styleable.HalfCircularProgressBar_backgroundColor,
                Color.GRAY
            )

            ta.recycle()
        }

        backgroundPaint.color = backgroundColor
        progressPaint.color = progressColor
        textPaint.color = progressColor

        // This replaces the 40f set in textPaint's initializer.
        textPaint.textSize = 52f
        textPaint.typeface = ResourcesCompat.getFont(context, R.font.iran_sans_mobile_bold)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val w = width.toFloat()
        val h = height.toFloat()
        val padding = strokeWidth

        // Insetting by the stroke width keeps the stroke, which straddles the oval's edge, inside
        // the view bounds.
        val oval = RectF(padding, padding, w - padding, h - padding)

        // Arc starts at 144 degrees (lower left) and opens towards the bottom
        val startAngle = 144f
        // Angles run clockwise from three o'clock, so 144 + 252 = 396 ends at 36 degrees, leaving
        // a 108-degree gap centered at the bottom.
        val availableSweep = 252f  // Total sweep angle of the full arc

        // Draw the full available arc in the background color first
        canvas.drawArc(oval, startAngle, availableSweep, false, backgroundPaint)

        // Draw the progress arc based on the current progress
        val sweepAngle = availableSweep * (progress.toFloat() / max)  // Calculate progress based on max and available sweep angle
        // For a progress of 50 out of 100, the sweep is 252 * 0.5 = 126 degrees.
        canvas.drawArc(oval, startAngle, sweepAngle, false, progressPaint)

        // Format progress value to be displayed in the correct locale format
        val text = NumberFormat.getInstance(Locale.getDefault()).format(progress)

        // Get font metrics for center text positioning
        val fm = textPaint.fontMetrics
        // Ascent is negative and descent is positive, so the negated half of their sum moves the
        // baseline down and centers the glyphs vertically on h / 2.
        val verticalOffset = -(fm.ascent + fm.descent) / 2

        // Draw the progress value in the center
        canvas.drawText(text, w / 2, h / 2 + verticalOffset, textPaint)
    }


    fun setProgress(progress: Int) {
        // The value is clamped against the max in force now, so set the max first.
        this.progress = progress.coerceIn(0, max)
        invalidate()
    }

    fun setMax(max: Int) {
        // A zero or negative max falls back to 100, which keeps the division in onDraw from
        // dividing by zero. The stored progress is not re-clamped.
        this.max = if (max > 0) max else 100
        invalidate()
    }

    fun setProgressColor(color: Int) {
        progressPaint.color = color
        textPaint.color = color
        invalidate()
    }

    /**
     * Without a call to super, the View's own background stays unchanged and only the track arc is
     * recolored.
     */
    override fun setBackgroundColor(color: Int) {
        backgroundPaint.color = color
        invalidate()
    }
}
