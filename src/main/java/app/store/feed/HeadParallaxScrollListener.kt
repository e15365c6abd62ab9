/*
 * Turns a RecyclerView's scroll position into the width and alpha of a detail header. Each
 * onScrolled call records the first visible child's height and top in itemOffsets, growing the
 * array as the item count rises. It then rebuilds the scrolled distance from the stored slots and
 * applies it to the head view held by the subclass's behavior. An item that was never the first
 * visible one keeps a stored height of zero, so the distance only counts heights seen so far.
 */
package app.store.feed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import state.ActivityStateChecker

abstract class HeadParallaxScrollListener : RecyclerView.OnScrollListener(), View.OnScrollChangeListener {

    // Two slots per item: height at even index, top offset at odd index
    var itemOffsets: IntArray? = null

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = recyclerView.layoutManager
        var scrollOffset = 0
        // With an item count of zero nothing is recorded or applied; the layout manager must
        // already be set.
        val itemCount = layoutManager!!.itemCount * 2
        if (itemCount > 0) {
            if (itemOffsets == null) {
                itemOffsets = IntArray(itemCount)
            } else {
                val itemOffsets = itemOffsets!!
                if (itemOffsets.size < itemCount) {
                    // The larger array keeps every earlier slot at its index and leaves the new
                    // tail at zero.
                    val grown = IntArray(itemCount)
                    var index = 0
                    var copyIndex = 0
                    while (index < itemCount) {
                        val current = grown[index]
                        index++
                        val nextIndex = copyIndex + 1
                        val previous = itemOffsets
                        if (copyIndex < previous.size) {
                            grown[copyIndex] = previous[copyIndex]
                        }
                        copyIndex = nextIndex
                    }
                    this.itemOffsets = grown
                }
            }
            val firstChild = recyclerView.getChildAt(0)
            if (firstChild != null) {
                val firstPosition = ActivityStateChecker.findFirstVisiblePosition(recyclerView)
                // Returns early when no visible position is found. The head
                // view then keeps its last size and alpha.
                if (firstPosition < 0) {
                    return
                }
                val offsets = itemOffsets!!
                offsets[firstPosition * 2] = firstChild.height
                itemOffsets!![(firstPosition * 2) + 1] = firstChild.top - recyclerView.paddingTop
            }
            val visiblePosition = ActivityStateChecker.findFirstVisiblePosition(recyclerView)
            var topSum = 0
            if (itemOffsets != null) {
                if (visiblePosition >= 0) {
                    // Sums the stored heights of the items above the first visible one. The first
                    // visible item's stored top is then subtracted.
                    for (index in 0 until visiblePosition) {
                        val offsets = itemOffsets!!
                        val heightIndex = index * 2
                        if (heightIndex < offsets.size) {
                            topSum += offsets[heightIndex]
                        }
                    }
                    scrollOffset = topSum
                    val topIndex = (visiblePosition * 2) + 1
                    val offsets = itemOffsets!!
                    if (topIndex < offsets.size) {
                        // Example: first visible item 2, stored heights 300 and 300 for items 0
                        // and 1, and a stored top of -50 give 600 - (-50) = 650.
                        scrollOffset = topSum - offsets[topIndex]
                    }
                }
            }
            val behavior = (this as DetailHeadScrollListener).headBehavior
            val headView = behavior.headView
            if (headView != null) {
                // Half the range gives the full effect. With scrollRange 400 and a distance of
                // 100, the width is targetWidth minus one widthInset and alpha is 0.5. At distance
                // 0 the width is targetWidth minus two insets with alpha 0, and at 200 it reaches
                // targetWidth with alpha 1.
                val distance = Math.abs(scrollOffset).toFloat()
                val scrollRange = behavior.scrollRange.toFloat()
                val halfRange = scrollRange / 2f
                val params = behavior.headLayoutParams!!
                params.width = (behavior.targetWidth - (1.0f - distance / (scrollRange - halfRange)) * (behavior.widthInset * 2f)).toInt()
                headView.layoutParams = behavior.headLayoutParams
                headView.alpha = Math.abs(scrollOffset) / halfRange
            }
        }
    }

    /**
     * View scroll changes are ignored; only the RecyclerView callbacks move the header.
     */
    final override fun onScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {}
}
