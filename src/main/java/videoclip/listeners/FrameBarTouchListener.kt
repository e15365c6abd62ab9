/*
 * Moves one of the two trim bars while a finger drags it, clamping each move so the bars stay
 * inside the container and at least minClipWidth apart. After each move it stores the bar's new
 * edge in container coordinates, reports an in-progress range change and redraws. Up or cancel
 * reports the change as final, and events are never consumed.
 */
package videoclip.listeners

import android.view.MotionEvent
import android.view.View
import com.videoclip.ClipContainer

// Mode 0 drags the left frame bar, any other mode drags the right one.
class FrameBarTouchListener(private val container: ClipContainer, private val mode: Int) : View.OnTouchListener {

    private var touchStartX: Float = 0f

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (mode) {
            0 -> {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> touchStartX = event.x
                    MotionEvent.ACTION_MOVE -> {
                        val dx = event.x - touchStartX
                        if (dx == 0f) return false

                        // The left bar's translation is clamped to 0 and to a right limit. For
                        // example, rightFrameX 800, minClipWidth 100 and bar width 40 give a
                        // maximum of 660.
                        var newX = v.translationX + dx

                        if (newX < 0) newX = 0f

                        // Keep at least the minimum clip width before the right bar
                        if (newX + v.width > container.rightFrameX - container.minClipWidth) {
                            newX = container.rightFrameX - container.minClipWidth - v.width
                        }
                        v.translationX = newX
                        // Adding the bar's layout left turns the translation into a container x.
                        // leftFrameEndX is its right edge, truncated to an int.
                        container.leftFrameX = newX + container.leftFrameBar!!.left
                        container.leftFrameEndX = (container.leftFrameX + v.width).toInt()
                        container.onFrameRangeChanged(false)
                        container.invalidate()
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        container.onFrameRangeChanged(true)
                    }
                }
                return false
            }
            else -> {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> touchStartX = event.x
                    MotionEvent.ACTION_MOVE -> {
                        val dx = event.x - touchStartX
                        if (dx == 0f) return false

                        var moveX = dx + v.translationX
                        // The right bar only moves left of its laid-out position, so its
                        // translation is never positive.
                        if (moveX > 0) moveX = 0f

                        // Keep at least the minimum clip width after the left bar
                        if (container.width - v.width + moveX < container.leftFrameX + container.leftFrameBar!!.width + container.minClipWidth) {
                            // For example, width 1000, bar width 40, leftFrameX 0, left bar width
                            // 40 and minClipWidth 100 give -(1000 - 140 - 40) = -820 as the
                            // furthest left translation.
                            moveX = -(container.width - (container.leftFrameX + container.leftFrameBar!!.width + container.minClipWidth) - v.width)
                        }
                        v.translationX = moveX
                        container.rightFrameX = v.left + moveX
                        container.onFrameRangeChanged(false)
                        container.invalidate()
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        container.onFrameRangeChanged(true)
                    }
                }
                return false
            }
        }
    }
}
