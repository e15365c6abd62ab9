/*
 * Drives the detail header's parallax from a RecyclerView's scroll events, then forwards each
 * event to the list's own scroll listener. That listener is taken from the list once, at
 * construction, when the list is a CustomRecyclerView.
 */
package app.store.feed

import androidx.recyclerview.widget.RecyclerView
import com.welrovan.theme.store.view.CustomRecyclerView
import com.welrovan.theme.store.view.WallpaperDetailHeadBehavior

class DetailHeadScrollListener(val headBehavior: WallpaperDetailHeadBehavior, val rv: RecyclerView) : HeadParallaxScrollListener() {
    var scrollListener: RecyclerView.OnScrollListener? = null
    init {
        if (rv is CustomRecyclerView) {
            val rvScrollListener = rv.scrollListener
            scrollListener = rvScrollListener
        }
    }

    /**
     * The parent's header update runs before the forwarded listener sees the event, for both
     * callbacks.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val rvScrollListener = scrollListener
        if (rvScrollListener != null) {
            rvScrollListener.onScrollStateChanged(recyclerView, newState)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val rvScrollListener = scrollListener
        if (rvScrollListener != null) {
            rvScrollListener.onScrolled(recyclerView, dx, dy)
        }
    }
}
