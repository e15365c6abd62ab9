/*
 * Keeps a ConstraintLayout pinned below the view with id mpl_up_button in a CoordinatorLayout.
 * Whenever that view changes, the child's top is moved to the dependency's bottom, and returning
 * true reports that the child moved.
 */
package com.welrovan.theme.store.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.welrovan.theme.R

class ThemeDetailBottomBehavior(context: Context?, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<ConstraintLayout>(context, attrs) {
    override fun layoutDependsOn(parent: CoordinatorLayout, child: ConstraintLayout, dependency: View): Boolean {
        return dependency.id == R.id.mpl_up_button
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: ConstraintLayout,
        dependency: View,
    ): Boolean {
        // Uses measuredHeight rather than height. For example, a dependency at y 300 that is 120
        // high puts the child at y 420.
        child.y = (dependency.y + dependency.measuredHeight)
        return true
    }
}
