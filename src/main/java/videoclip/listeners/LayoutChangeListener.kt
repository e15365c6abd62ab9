/*
 * Runs one-time layout setup for VideoClipActivity once a view has been measured, then unregisters
 * itself. Mode 0 copies the preview container's measured size into the activity and applies the
 * preview layout. Any other mode sizes the clip container from the media duration and the
 * thumbnail list, then tells the activity the frames are laid out.
 */
package videoclip.listeners

import android.view.View
import android.view.ViewTreeObserver
import com.videoclip.VideoClipActivity

class LayoutChangeListener(private val activity: VideoClipActivity, private val mode: Int) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (mode) {
            0 -> {
                activity.previewWidth = activity.getBinding().previewContainer.measuredWidth
                activity.previewHeight = activity.getBinding().previewContainer.measuredHeight
                val w = activity.previewWidth
                val h = activity.previewHeight
                activity.getBinding().previewContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                activity.updatePreviewLayout(activity.fitScreen)
            }
            else -> {
                val duration = activity.mediaDuration
                val size = activity.getClipContainer().list.size
                "onGlobalLayout()  mediaDuration:" + duration + ",  size:" + size
                val container = activity.getClipContainer()
                container.frameCount = activity.getClipContainer().list.size
                val count = container.frameCount
                container.durationMs = duration.toInt()
                container.playProgressBar.visibility = View.VISIBLE
                // Frame bars are set up only while rightFrameX is still 0, so bars that are
                // already placed keep their positions.
                if (container.rightFrameX == 0f) container.initFrameBars()

                container.clipAreaWidth = container.width - container.leftFrameBar!!.width - container.rightFrameBar!!.width
                container.frameItemWidth = (container.clipAreaWidth * 1.0f / container.visibleFrameCount).toInt()
                container.framesWidth = container.frameItemWidth * count
                // Width of a 3 s clip, with the visible range capped at 30 s
                container.minClipWidth = container.clipAreaWidth * (3000f * 1.0f / Math.min(30000L, duration))
                container.maxClipDuration = if (duration > 30000) 30000 else duration
                container.adapter.notifyDataSetChanged()
                // The bar's current translation is passed back in, so its position is re-applied
                // against the new widths.
                container.movePlayProgress(container.playProgressBar.translationX, container.playProgressBar)

                if (duration > 30000) {
                    container.rightFrameEndX = (container.rightFrameX + container.rightFrameOffset).toInt()
                    container.frameFixRightX = container.frameFixLeftX + container.framesWidth
                    // This runs only for videos over 30 s, where the strip is wider than the view;
                    // the right fixed edge is capped at the container width.
                    if (container.frameFixRightX > container.width) container.frameFixRightX = container.width
                }
                container.updateSelectedRange()
                container.invalidate()
                activity.onFramesLaidOut()
                activity.getClipContainer().viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    }
}
