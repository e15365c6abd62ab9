/*
 * Spaces theme cards into two columns with equal outer margins and a shared inner gap. The column
 * comes from the staggered span index when that layout manager is in use, and from the position
 * modulo spanCount otherwise.
 */
package app.store.feed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.welrovan.theme.store.view.ThemeFeedView

class ThemeFeedItemDecoration(val adapter: ThemeFeedAdapter, val feedView: ThemeFeedView) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapterPosition = parent.getChildAdapterPosition(view)
        var childAdapterPosition = adapterPosition % adapter.spanCount
        if (parent.layoutManager is StaggeredGridLayoutManager) {
            childAdapterPosition = (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
        }
        if (childAdapterPosition != feedView.themeDataList.size) {
            val themeFeed = feedView
            val halfPadding = themeFeed.padding / 2
            // Even columns get full padding on the left. With padding 16, a card below the first
            // row gets 16, 8, 8, 8 and its neighbour 8, 8, 16, 8, so the inner gap is 16.
            if (childAdapterPosition % 2 == 0) {
                outRect.set(themeFeed.padding, if (adapterPosition < themeFeed.itemColumns) 0 else halfPadding, halfPadding, halfPadding)
            } else {
                outRect.set(halfPadding, if (adapterPosition < themeFeed.itemColumns) 0 else halfPadding, themeFeed.padding, halfPadding)
            }
        }
    }
}
