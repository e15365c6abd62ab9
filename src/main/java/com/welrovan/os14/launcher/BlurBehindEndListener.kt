/*
 * Undoes a blur-behind overlay once its animation finishes.
 */
package com.welrovan.os14.launcher

import android.animation.Animator
import android.view.View
import android.view.WindowManager

internal class BlurBehindEndListener : Animator.AnimatorListener {
    private val launcher: Launcher
    override fun onAnimationStart(animation: Animator) {}
    /**
     * Cancelling an Animator also calls onAnimationEnd, so this cleanup runs whether the animation
     * completes or is cancelled.
     */
    override fun onAnimationEnd(animation: Animator) {
        view.background = null
        // Changing the returned attributes alone does not update the window, so they are set back
        // afterwards.
        val window = launcher.window
        if (Utilities.ATLEAST_S) {
            // Android 12+: take the blur-behind effect off the window again
            val attributes = window.attributes
            attributes.blurBehindRadius = 0
            window.clearFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
            window.attributes = attributes
        }
        // Removing the view last means its background is already cleared when it leaves the root
        // layout.
        Launcher.getRootLayout(launcher).removeView(view)
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}

    private val view: View

    constructor(launcher: Launcher, view: View) {
        this.launcher = launcher
        this.view = view
    }

}
