/*
 * Adds spacing around grid items in one of two layouts, chosen by the constructor through type.
 * Type 0 sizes a four-column icon grid from the display width and the section view's padding, and
 * gives each item a left offset. Type 1 gives two-column search results symmetric spacing taken
 * from the activity's itemSpacing.
 */
package app.picker

import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.launcher.ui.StoreListAdapter
import app.toolbox.ItemAdapter
import com.welrovan.theme.store.ThemeSearchMainActivity

class GridItemDecoration : RecyclerView.ItemDecoration {
    @JvmField
    val type: Int
    @JvmField
    val pxValue: Any?
    @JvmField
    val adapter: RecyclerView.Adapter<*>?

    constructor(activity: ThemeSearchMainActivity, adapter: StoreListAdapter?) {
        type = 1
        pxValue = activity
        this.adapter = adapter
    }

    constructor(adapter: ItemAdapter?, dm: DisplayMetrics?) {
        type = 0
        pxValue = dm
        this.adapter = adapter
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (type) {
            0 -> {
                super.getItemOffsets(outRect, view, parent, state)
                val width = (pxValue as DisplayMetrics).widthPixels
                val asAdapter = adapter as ItemAdapter
                val sectionView = (asAdapter.owner as IconMaskSectionController).sectionView
                // Integer division first, then scaled down to 73%
                val scale = ((width - sectionView.paddingLeft - sectionView.paddingRight) / 4 * 0.73f).toInt()
                // For example, with a width of 1080 and no padding, scale is 1080 / 4 = 270, times
                // 0.73 = 197. With a parent width of 1080, 1080 - 788 = 292, so itemMarginH is 58
                // and itemMarginV is 73. That gives positions 0 to 3 left offsets of 58, 43, 28
                // and 13.
                val itemMarginH = (parent.measuredWidth - scale * 4) / 5
                val itemMarginV = (parent.measuredWidth - scale * 4) / 4
                val position = parent.getChildAdapterPosition(view)
                outRect.left = itemMarginH * (position + 1) - itemMarginV * position
                outRect.right = 0
            }
            else -> {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                val main = pxValue as ThemeSearchMainActivity
                // The item at index searchResults.size keeps the zero offsets from super.
                if (position != main.searchResults.size) {
                    val dp = main.itemSpacing
                    val dp2 = dp / 2
                    val asAdapter = adapter as StoreListAdapter
                    // The indexed set is Rect.set(left, top, right, bottom). Even positions get
                    // the full spacing on the left and odd positions get it on the right. The top
                    // is half spacing only from selectedIndex onward. With dp 20, an even item at
                    // or past selectedIndex gets (20, 10, 10, 10).
                    if (position % 2 == 0) {
                        outRect[dp, if (position >= asAdapter.selectedIndex) dp2 else 0, dp2] = dp2
                    } else {
                        outRect[dp2, if (position >= asAdapter.selectedIndex) dp2 else 0, dp] = dp2
                    }
                }
            }
        }
    }
}
