package com.welrovan.theme.store.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import java.lang.ref.WeakReference

/**
 * Behavior of the detail screen's preview header: while the detail pager's page scrolls its content
 * up, the header slides up out of sight first; scrolling back down past the page's top brings it back.
 */
class WallpaperDetailScrollBehavior(context: Context?, attrs: AttributeSet?) : CoordinatorLayout.Behavior<View>(context, attrs) {
    var viewPagerRef: WeakReference<ViewPager2>? = null

    override fun onStartNestedScroll(parent: CoordinatorLayout, child: View, directTargetChild: View, target: View, axes: Int, type: Int): Boolean =
        axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0 && viewPagerRef?.get() === directTargetChild

    override fun onNestedPreScroll(parent: CoordinatorLayout, child: View, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (dy > 0) consumed[1] = slide(child, dy)
    }

    override fun onNestedScroll(parent: CoordinatorLayout, child: View, target: View, dxConsumed: Int, dyConsumed: Int,
                                dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        if (dyUnconsumed < 0) consumed[1] += slide(child, dyUnconsumed)
    }

    /** Moves the header by dy within [-height, 0]; returns the part of dy used. */
    private fun slide(child: View, dy: Int): Int {
        val old = child.translationY
        child.translationY = (old - dy).coerceIn(-child.height.toFloat(), 0f)
        return (old - child.translationY).toInt()
    }
}
