/*
 * Hides the feed's floating button while the list is scrolled away from the top.
 */
package app.store.feed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welrovan.theme.store.view.ThemeFeedView

class ThemeFeedScrollListener(val feedView: ThemeFeedView) :
        RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // rvScrollTop sums every dy, so it returns to 0 only when scrolling back cancels all
        // earlier movement.
        feedView.rvScrollTop += dy
        feedView.floatingButton.visibility =
                if (feedView.rvScrollTop == 0) View.VISIBLE else View.GONE
    }
}
