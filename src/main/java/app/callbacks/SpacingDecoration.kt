/*
 * Sets item offsets for several RecyclerViews. The type code picks the spacing rule, and owner is
 * cast to the object that holds that list's sizes. Each branch starts from the default offsets and
 * then overrides some sides of rect.
 */
package app.callbacks

import android.content.res.Resources
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.StringUtils
import app.launcher.ui.MineWallpaperAdapter
import com.welrovan.os14.launcher.R
import com.welrovan.theme.store.ThemePreviewActivity
import com.welrovan.theme.store.view.WallpaperFeedView
import frame.edit.FrameListAdapter

class SpacingDecoration(val owner: Any, val type: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(rect: Rect, view: View, recyclerView: RecyclerView, state: RecyclerView.State) {
        when(type) {
            0 -> {
                super.getItemOffsets(rect, view, recyclerView, state)
                val childAdapterPosition = recyclerView.getChildAdapterPosition(view)
                val root = owner as WallpaperRecommendSection
                // Every item except the last gets item_space on its right, so gaps appear only
                // between cards.
                if (childAdapterPosition < root.adapter.getItemCount() - 1) {
                    rect.right = root.context.resources.getDimension(R.dimen.item_space).toInt()
                }
            }
            1 -> {
                super.getItemOffsets(rect, view, recyclerView, state)
                val childAdapterPosition = recyclerView.getChildAdapterPosition(view)
                val adapter = owner as MineWallpaperAdapter
                // Columns are decided by position parity, assuming two columns. Even items take
                // the full spacing on the left edge and half on the right, and odd items the
                // reverse. With spacing 20, each outer edge gets 20 and the two inner halves meet
                // as a 20 px gap.
                val x: Int = adapter.spacing
                val halfGutter: Int = x / 2
                // Items in the first spanCount positions, the top row, get no top offset.
                val top = if (childAdapterPosition >= adapter.spanCount) halfGutter else 0
                if (childAdapterPosition % 2 == 0) {
                    rect.set(x, top, halfGutter, halfGutter)
                } else {
                    rect.set(halfGutter, top, x, halfGutter)
                }
            }
            2 -> {
                super.getItemOffsets(rect, view, recyclerView, state)
                val position = recyclerView.getChildLayoutPosition(view)
                val displayMetrics: DisplayMetrics = (owner as ThemePreviewActivity).displayMetrics
                val width = displayMetrics.widthPixels
                val itemHeight = (width * 0.1).toInt()
                // Only positions 4 through 7 are offset: 10 px on top and a tenth of the screen
                // width below, which is 108 px on a screen 1080 px wide.
                if (4 <= position && position < 8) {
                    rect.set(0, 10, 0, itemHeight)
                }
            }
            3 -> {
                super.getItemOffsets(rect, view, recyclerView, state)
                val childAdapterPosition = recyclerView.getChildAdapterPosition(view)
                val size = childAdapterPosition
                val wallpaperFeedView = owner as WallpaperFeedView
                val loadFooterText = wallpaperFeedView.wallpaperDataBeans.size
                // The item whose index equals the data list size (one past the last wallpaper)
                // gets no offset. All others use the same parity layout as type 1, based on the
                // view's padding and itemColumns.
                if (size != loadFooterText) {
                    val halfGutter: Int = wallpaperFeedView.padding / 2
                    val itemColumns = wallpaperFeedView.itemColumns
                    if (childAdapterPosition % 2 == 0) {
                        rect.set(
                            wallpaperFeedView.padding,
                            if (childAdapterPosition >= itemColumns) halfGutter else 0,
                            halfGutter,
                            halfGutter
                        )
                    } else {
                        val edge = wallpaperFeedView.padding
                        var top: Int = if (childAdapterPosition >= itemColumns) {
                            halfGutter
                        } else {
                            0
                        }
                        rect.set(
                            halfGutter,
                            top,
                            edge,
                            halfGutter
                        )
                    }
                }
            }
            else -> {
                super.getItemOffsets(rect, view, recyclerView, state)
                val childAdapterPosition = recyclerView.getChildAdapterPosition(view)
                val layoutManager = recyclerView.getLayoutManager() as GridLayoutManager?
                val spanCount = layoutManager!!.spanCount
                val width = view.getLayoutParams().width
                val measuredWidth = recyclerView.getMeasuredWidth()
                // The width left over after spanCount items of the view's set width is split into
                // spanCount + 1 equal gaps. A 1000 px list with 300 px items and 3 spans gives
                // (1000 - 900) / 4 = 25 px.
                val spacingItem = (measuredWidth - width * spanCount) / (spanCount + 1)
                val numColumns = (owner as FrameListAdapter).spanCount
                // When the owner's span count is 2, 4 or 8, the left offset comes from that gap
                // and the column index, minus the column's start (column times one span's share of
                // the width), with 8 dp above and below. Any other count except 1 returns with the
                // default offsets.
                if (numColumns != 1) {
                    if (numColumns == 2 || numColumns == 4 || numColumns == 8) {
                        val column = childAdapterPosition % spanCount
                        rect.left = StringUtils.linearOffset(width, spacingItem, column, spacingItem) - measuredWidth / spanCount * column
                        rect.right = 0
                        val top = (8 * Resources.getSystem().getDisplayMetrics().density).toInt()
                        rect.top = top
                        rect.bottom = top
                    }
                    return
                }
                // In a single column the first item sits 16 dp from the left and each later item 8
                // dp.
                if (childAdapterPosition == 0) {
                    val left = (16 * Resources.getSystem().getDisplayMetrics().density).toInt()
                    rect.left = left
                } else {
                    val left = (8 * Resources.getSystem().getDisplayMetrics().density).toInt()
                    rect.left = left
                }
            }
        }
    }
}
