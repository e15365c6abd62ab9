package circleprogress

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.os.SystemClock

/**
 * Determinate: the bar sweeps level/10000 of the circle from the top. Indeterminate: a quarter arc
 * turns once a second while running.
 */
class CircleProgressDrawable(context: Context, private val indeterminate: Boolean) : BaseCircleDrawable(), Animatable {
    private val rect = RectF()
    private var startTime = -1L

    override fun onLevelChange(level: Int) = true.also { invalidateSelf() }

    override fun draw(canvas: Canvas) {
        // Insetting by half the stroke keeps the stroke inside the bounds. With width 8 on a 100px
        // square, the ring's centre line is a 92px oval.
        val inset = barPaint.strokeWidth / 2
        rect.set(bounds)
        rect.inset(inset, inset)
        canvas.drawOval(rect, bgPaint)
        if (indeterminate) {
            // The angle grows 0.36° per ms, so 250 ms after start the arc begins 90° clockwise of
            // the top. Before start, it rests at the top.
            val angle = if (startTime < 0) 0f else (SystemClock.uptimeMillis() - startTime) % 1000 * 0.36f
            canvas.drawArc(rect, angle - 90, 90f, false, barPaint)
            // Asking for another draw while running is what animates the arc. stop sets startTime
            // to -1, which ends the loop at the next draw.
            if (startTime >= 0) invalidateSelf()
        } else {
            // Level 2500 sweeps 90°, and level 10000 sweeps the full circle.
            canvas.drawArc(rect, -90f, 360f * level / 10000, false, barPaint)
        }
    }

    override fun start() { if (startTime < 0) { startTime = SystemClock.uptimeMillis(); invalidateSelf() } }

    override fun stop() { startTime = -1L }

    override fun isRunning() = startTime >= 0
}
