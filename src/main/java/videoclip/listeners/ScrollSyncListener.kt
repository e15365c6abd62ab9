/*
 * Reports the frame range as final to the container after any horizontal scroll of the thumbnail
 * strip.
 */
package videoclip.listeners

import androidx.recyclerview.widget.RecyclerView
import com.videoclip.ClipContainer

class ScrollSyncListener(private val container: ClipContainer) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dx != 0) {
            container.onFrameRangeChanged(true)
        }
    }
}
