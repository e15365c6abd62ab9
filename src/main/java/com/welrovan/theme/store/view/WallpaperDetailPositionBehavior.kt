package com.welrovan.theme.store.view

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

/** Keeps the detail pager directly below the preview header, following it as it slides. */
class WallpaperDetailPositionBehavior : CoordinatorLayout.Behavior<View>() {
    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean =
        (dependency.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior is WallpaperDetailScrollBehavior

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        child.y = dependency.y + dependency.height
        return true
    }
}
