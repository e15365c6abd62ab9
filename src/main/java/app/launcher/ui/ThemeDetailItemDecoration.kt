/*
 * Adds spacing for a two-column grid. Even positions get headerHeight on the left and odd
 * positions get it on the right, with half that width between columns. The first row has no top
 * gap, and the last two items get a 100dp bottom gap.
 */
package app.launcher.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welrovan.theme.store.ThemeDetailActivity
import util.DisplayUtil

class ThemeDetailItemDecoration(
    val activity: ThemeDetailActivity,
    val detail: ThemeListAdapter,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val half = activity.headerHeight / 2
        // With 7 related themes, positions 5 and 6 get the 100dp bottom gap and all others get
        // half.
        val bottomGap = if (position == activity.relatedThemes.size - 1 || position == activity.relatedThemes.size - 2) {
            DisplayUtil.dp(detail.primary as ThemeDetailActivity, 100f)
        } else {
            half
        }
        when (position % 2) {
            0 -> outRect.set(activity.headerHeight, if (position < 2) 0 else half, half, bottomGap)
            else -> outRect.set(half, if (position < 2) 0 else half, activity.headerHeight, bottomGap)
        }
    }
}
