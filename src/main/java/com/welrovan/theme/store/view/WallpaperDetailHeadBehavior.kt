package com.welrovan.theme.store.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.store.feed.DetailHeadScrollListener

/**
 * Behavior of the wallpaper detail page's head bar. It follows the list beside it through a
 * DetailHeadScrollListener, which widens the head from its laid-out width to the page's width
 * (targetWidth - 2 * widthInset to targetWidth) and fades it in over half of scrollRange
 * (twice the head's height) of scrolling.
 */
class WallpaperDetailHeadBehavior(context: Context?, attrs: AttributeSet?) : CoordinatorLayout.Behavior<View>(context, attrs) {
    var headView: View? = null
    var headLayoutParams: ViewGroup.LayoutParams? = null
    var scrollRange = 0
    var targetWidth = 0
    var widthInset = 0
    private var list: RecyclerView? = null

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        if (dependency !is RecyclerView) return false
        if (list !== dependency) {
            list = dependency
            dependency.addOnScrollListener(DetailHeadScrollListener(this, dependency))
        }
        return true
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        if (headView == null) {
            headView = child
            headLayoutParams = child.layoutParams
            targetWidth = parent.measuredWidth
            widthInset = (targetWidth - child.measuredWidth) / 2
            scrollRange = child.measuredHeight * 2
        }
        return false
    }
}
