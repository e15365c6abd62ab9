/*
 * Waits until a layout transition on the PagedView has fully ended, then detaches itself. It sets
 * the view's maxScroll to the scroll of its last page, which is page 0 under RTL and the highest
 * index otherwise.
 */
package app.view

import android.animation.LayoutTransition
import android.view.View
import android.view.ViewGroup
import com.welrovan.select.view.PagedView

class PagedViewTransitionListener(val pagedView: PagedView) : LayoutTransition.TransitionListener {

    override fun startTransition(transition: LayoutTransition, container: ViewGroup, view: View, transitionType: Int) {
    }

    override fun endTransition(transition: LayoutTransition, container: ViewGroup, view: View, transitionType: Int) {
        // endTransition can fire while other animations of the same transition are still running,
        // so the work waits until none are left. With no children, maxScroll becomes 0.
        if (!transition.isRunning) {
            transition.removeTransitionListener(this)
            val unused = PagedView.sTmpRect
            val childCount: Int = pagedView.childCount
            var scroll: Int = 0
            if (childCount > 0) {
                if (pagedView.isRtl) {
                    scroll = 0
                } else {
                    scroll = childCount - 1
                }
                scroll = pagedView.getScrollForPage(scroll)
            }
            pagedView.maxScroll = scroll
        }
    }
}
