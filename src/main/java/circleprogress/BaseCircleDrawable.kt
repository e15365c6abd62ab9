/*
 * Base for ring drawables. It owns one stroke paint for the background circle and one round-capped
 * paint for the bar, and its setters change those paints for a subclass's draw to use.
 */
package circleprogress

import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** Ring drawable of CircleProgressBar: a background circle and a bar in their own colours and stroke width. */
abstract class BaseCircleDrawable : Drawable() {
    protected val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    protected val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeCap = Paint.Cap.ROUND }

    fun setBgColor(color: Int) { bgPaint.color = color; invalidateSelf() }

    fun setCircleColor(color: Int) { barPaint.color = color; invalidateSelf() }

    /**
     * Both paints get the same width, so the bar lies exactly over the background ring.
     */
    fun setStrokeWidth(width: Float) { bgPaint.strokeWidth = width; barPaint.strokeWidth = width; invalidateSelf() }

    /**
     * Unlike the colour and width setters, this and setColorFilter do not call invalidateSelf, so
     * the change shows at the next redraw.
     */
    override fun setAlpha(alpha: Int) { bgPaint.alpha = alpha; barPaint.alpha = alpha }

    override fun setColorFilter(colorFilter: ColorFilter?) { bgPaint.colorFilter = colorFilter; barPaint.colorFilter = colorFilter }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
