package com.welrovan.theme.store.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

/** Behavior of the theme detail page's preview header: it moves up and down with the app bar below it. */
class ThemeDetailHeaderBehavior(context: Context?, attrs: AttributeSet?) : CoordinatorLayout.Behavior<View>(context, attrs) {
    private var startTop = Int.MIN_VALUE

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean =
        dependency is ThemeAppBarLayout

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        if (startTop == Int.MIN_VALUE) startTop = dependency.top
        child.translationY = (dependency.top - startTop).toFloat()
        return true
    }
}
