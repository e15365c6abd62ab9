/*
 * Listens to scrolling of the header preview RecyclerView. While the list is not idle, it measures
 * the first visible child to get a (position, progress) pair, and scales every child by its
 * distance from the centre. When viewPager is fake-dragging, as WallpaperDetailTouchListener
 * starts it, the derived pixel offset is pushed into both viewPager and secondaryPager. The pair
 * also decides which page the activity selects. The math depends on the activity's scrollHelper
 * and wpHeaderLayoutManager, and on item width, margin, spacing and padding from
 * wpHeaderPreviewAdapter.
 */
package app.launcher.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.Pair2
import com.welrovan.theme.store.WallpaperDetailPagerActivity
import kotlin.math.max
import kotlin.math.abs
import kotlin.math.floor

class WallpaperPagerScrollListener(
    val activity: WallpaperDetailPagerActivity
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val recyclerScrollData = getRecyclerScrollData(recyclerView)
        // No data comes back with one child or none, without a scroll helper, or when the adapter
        // has exactly two items. Nothing happens when idle.
        if (recyclerScrollData != null && recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            // A progress of 1 gives a zero offset. With a progress of 0.5 and a 1080 px wide
            // screen, scrollOffset is -540.
            val scrollProgress = recyclerScrollData.second.toFloat() - 1.0f
            val displayMetrics = activity.displayMetrics
            val scrollOffset = (scrollProgress * displayMetrics.widthPixels).toInt()
            if (activity.binding.viewPager.isFakeDragging) {
                val offset2 = recyclerScrollData.first

                // viewPager 和 secondaryPager 都需要进行同步滚动
                var offset = activity.pendingPosition - (offset2 * displayMetrics.widthPixels) + scrollOffset
                // In RTL the list scrolls the opposite way, so the sign is flipped before it is
                // fed to the pagers.
                if (recyclerView.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    // 方向相反，需要处理下
                    offset = -offset
                }
                if (!activity.binding.viewPager.isFakeDragging) {
                    activity.binding.viewPager.beginFakeDrag()
                }
                activity.binding.viewPager.fakeDragBy(offset.toFloat())

                // secondaryPager gets the same offset as viewPager so the two move in lockstep.
                if (!activity.binding.secondaryPager.isFakeDragging) {
                    activity.binding.secondaryPager.beginFakeDrag()
                }
                activity.binding.secondaryPager.fakeDragBy(offset.toFloat())
            }
            // If the magnitude of progress is under this threshold, the page after the first
            // visible one is selected. A magnitude of exactly 1 selects the first visible page
            // itself.
            if (abs(recyclerScrollData.second) < 2 / (activity.wpHeaderPreviewAdapter.footerMargin * 2 + activity.wpHeaderPreviewAdapter.itemWidth)) {
                activity.selectPage(recyclerScrollData.first + 1)
            } else if (abs(recyclerScrollData.second) == 1f) {
                activity.selectPage(recyclerScrollData.first)
            }
        }
    }

    /**
     * Returns the first visible position and the progress of the first child. As a side effect, it
     * sets scale and pivot on each child it lays out.
     */
    private fun getRecyclerScrollData(rv: RecyclerView): Pair2<Int, Float>? {
        // 获取方向
        val isLtr = rv.layoutDirection == View.LAYOUT_DIRECTION_LTR

        // Children are read from the activity's recyclerView, not from rv.
        val childCount = activity.binding.recyclerView.childCount
        if (childCount <= 1) {
            return null
        }
        val scroller = activity.scrollHelper ?: return null
        // The centre of the usable area, between the two paddings, and the point every child's
        // distance is measured from.
        val center = scroller.startAfterPadding + (scroller.totalSpace / 2)
        var progress = 0f
        var offset = 0
        // With one item, its child is reset to full scale and (1, 0) is returned. With two items,
        // null is returned and no scaling happens. Otherwise, the offset is the first visible
        // position.
        when (activity.wpHeaderPreviewAdapter.itemCount) {
            1 -> {
                val child = activity.binding.recyclerView.getChildAt(0)
                child.pivotX = activity.wpHeaderPreviewAdapter.itemWidth.toFloat() / 2
                child.pivotY = activity.wpHeaderPreviewAdapter.itemHeight.toFloat()
                child.scaleX = 1f
                child.scaleY = 1f
                return Pair2(1, 0f)
            }
            2 -> {
                return null
            }
            else -> {
                val linearLayoutManager = activity.wpHeaderLayoutManager
                offset = linearLayoutManager.findFirstVisibleItemPosition()
            }
        }
        val dm = activity.resources.displayMetrics
        for (index in 0 until childCount) {
            val child = activity.binding.recyclerView.getChildAt(index)
            val childStart = scroller.getDecoratedStart(child)
            var childCenter = (floor(childStart + (scroller.getDecoratedMeasurement(child) / 2f))).toInt()
            // Progress is computed from the first child alone. Later children only get scaled.
            if (index == 0) {
                val canUseSmooth = activity.useSmoothScroll
                val rightRefer: Float
                // At the very start of the list, progress runs linearly from 0 at rightRefer to 1
                // at firstRefer. Example: itemWidth 600, footerMargin 20, itemSpacing 40 and
                // sidePadding 240 give firstRefer 330 and rightRefer -110. A childCenter of 110
                // then gives 220/440 = 0.5.
                if (offset == 0) {
                    val firstRefer = (activity.wpHeaderPreviewAdapter.itemWidth +
                            activity.wpHeaderPreviewAdapter.footerMargin + activity.wpHeaderPreviewAdapter.itemSpacing) / 2f
                    rightRefer =
                        activity.wpHeaderPreviewAdapter.sidePadding - activity.wpHeaderPreviewAdapter.footerMargin - firstRefer

                    if (isLtr) {
                        val delta = childCenter - rightRefer
                        progress = 1f * (delta) / (firstRefer - rightRefer)
                        // Left of the reference, progress turns negative and is scaled by
                        // itemWidth plus three footer margins.
                        if (childCenter < rightRefer) {
                            progress =
                                (1f * delta / (activity.wpHeaderPreviewAdapter.itemWidth + activity.wpHeaderPreviewAdapter.footerMargin * 3))
                        } else if (!canUseSmooth && offset == (activity.wpHeaderPreviewAdapter.itemCount - (2 + 1)) && !(progress > 0)) {
                            progress = 0f
                        }
                    } else {
                        // rtl
                        val rightX = dm.widthPixels - rightRefer
                        progress =
                            ((childCenter - rightX) / (dm.widthPixels - firstRefer - rightX))
                        if (childCenter > rightX) {
                            progress =
                                ((rightX - childCenter) / (activity.wpHeaderPreviewAdapter.itemWidth + activity.wpHeaderPreviewAdapter.footerMargin * 3))
                        }
                    }
                } else {
                    // Past the first item, progress is 0 at rightX and 1 at the screen centre.
                    val firstX = dm.widthPixels / 2
                    var rightX =
                        (activity.wpHeaderPreviewAdapter.sidePadding - activity.wpHeaderPreviewAdapter.footerMargin - (activity.wpHeaderPreviewAdapter.itemWidth +
                                activity.wpHeaderPreviewAdapter.footerMargin * 2) / 2).toFloat()

                    // 处理第二个时候
                    if (activity.binding.recyclerView.childCount == 2 &&
                        !canUseSmooth && offset == activity.wpHeaderPreviewAdapter.itemCount - 2
                    ) {
                        // When exactly two children are visible at the second-to-last position,
                        // with smooth scrolling off, the reference shifts close to the right edge,
                        // where that item rests.
                        rightX = (dm.widthPixels - activity.wpHeaderPreviewAdapter.itemSpacing - activity.wpHeaderPreviewAdapter.footerMargin -
                                activity.wpHeaderPreviewAdapter.itemWidth -
                                (activity.wpHeaderPreviewAdapter.itemWidth + activity.wpHeaderPreviewAdapter.footerMargin * 2) / 2).toFloat()
                    }
                    if (!isLtr) {
                        rightX = dm.widthPixels - rightX
                    }
                    progress = ((childCenter - rightX).toDouble() / (firstX - rightX)).toFloat()
                    rightRefer = rightX
                }
                // At the third-to-last position with negative progress and smooth scrolling off,
                // progress is rescaled using the near-edge reference.
                if (!canUseSmooth && offset == activity.wpHeaderPreviewAdapter.itemCount - (2 + 1) && progress < 0) {
                    val tempRightX =
                        dm.widthPixels - activity.wpHeaderPreviewAdapter.itemSpacing - activity.wpHeaderPreviewAdapter.footerMargin -
                                activity.wpHeaderPreviewAdapter.itemWidth -
                                (activity.wpHeaderPreviewAdapter.itemWidth + activity.wpHeaderPreviewAdapter.footerMargin * 2) / 2
                    var widthPercent = (activity.wpHeaderPreviewAdapter.itemWidth + activity.wpHeaderPreviewAdapter.footerMargin * 2) / 2f
                    widthPercent =
                        (widthPercent - tempRightX) / ((dm.widthPixels / 2) - tempRightX) - 1f
                    progress = abs(childCenter - rightRefer) * widthPercent / (activity.wpHeaderPreviewAdapter.sidePadding - activity.wpHeaderPreviewAdapter.footerMargin)
                }
            }
            val adapter = activity.wpHeaderPreviewAdapter
            val itemCount = adapter.itemCount
            val layoutManager = activity.wpHeaderLayoutManager
            // The last item's centre is measured again from its raw width instead of its decorated
            // measurement.
            if (itemCount == layoutManager.getPosition(child) + 1) {
                // 当前是最后一个：重新测量childCenter
                val start2 = scroller.getDecoratedStart(child)
                val childWidth = child.width
                childCenter = childWidth / 2 + start2
            }

            val distance = abs(childCenter - center).toFloat()

            // Most children reach full scale at the centre and fall linearly to 0.9425 at a
            // distance of center or more. Example: with center 540 and a distance of 270, the
            // scale is 0.97125. Position 0 instead peaks when its distance equals end.
            val fraction = if (activity.wpHeaderLayoutManager.getPosition(child) == 0) {
                // 第一个特化处理。
                val end = abs(center - (scroller.getDecoratedMeasurement(child) / 2))
                (1f - abs(distance - end) / (abs(center - end))) * 0.0575f + 0.9425f
            } else {
                if (distance > center) {
                    0.9425f
                } else {
                    (1f - distance / center) * 0.057500005f + 0.9425f
                }
            }
            // Scale is clamped to between 0.9425 and 1.
            var newScale: Float = max(0.9425f, fraction)
            if (!(1f > newScale)) {
                newScale = 1f
            }
            child.scaleX = newScale
            child.scaleY = newScale
            // The pivot sits at the bottom centre, so shrunk items keep their bottoms aligned.
            child.pivotX = (activity.wpHeaderPreviewAdapter.itemWidth / 2).toFloat()
            child.pivotY = activity.wpHeaderPreviewAdapter.itemHeight.toFloat()
        }
        return Pair2(offset, progress)
    }
}
