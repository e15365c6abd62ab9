/*
 * Lets a pinch scale the preview card between 0.5 and 2.0 and keeps the percentage label in step.
 */
package app.icon.load

import android.view.ScaleGestureDetector
import kotlin.math.roundToInt
import com.galnerel.edit.studio.MainActivity

internal class PreviewZoomListener(
    private val activity: MainActivity
) : ScaleGestureDetector.OnScaleGestureListener {
    private var baseScale = 1.0f
    private var lastSpan = 0f

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // Measured from the span at the start of the gesture, so the change accumulates. Fingers
        // spreading 60 px give 30, a delta of 0.30, and a base of 1.0 becomes 1.3, shown as 130%.
        val delta = ((detector.currentSpan - lastSpan) / 2f * 0.01f * 100f).roundToInt() * 0.01f
        var scale = (baseScale + delta).coerceAtLeast(0.5f)
        if (scale > 2f) {
            scale = 2f
        }
        activity.binding.previewCard.scaleX = scale
        activity.binding.previewCard.scaleY = scale
        activity.binding.previewPercent.text = "${(scale * 100f).roundToInt()}%"
        return true
    }

    /**
     * Records the card's scale and the finger span when a pinch starts, as the base for onScale.
     */
    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        baseScale = activity.binding.previewCard.scaleX
        lastSpan = detector.currentSpan
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {}
}
