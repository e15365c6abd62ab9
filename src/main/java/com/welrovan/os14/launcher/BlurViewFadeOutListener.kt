/*
 * Tears down a LauncherRootBlurView after its fade-out animation, leaving the blur layer without
 * it.
 */
package com.welrovan.os14.launcher

import android.animation.Animator
import com.welrovan.os14.launcher.blur.LauncherRootBlurView

internal class BlurViewFadeOutListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    /**
     * Cancelling an Animator also calls onAnimationEnd, so a cancelled fade still gets this
     * cleanup.
     */
    override fun onAnimationEnd(animation: Animator) {
        view.background = null
        // Clearing the drag view reference lets the view drop its link to the dragged item before
        // it is discarded.
        view.mDragViewWeak = null
        Launcher.getBlurLayer(launcher).removeView(view)
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}

    private val launcher: Launcher
    private val view: LauncherRootBlurView

    constructor(launcher: Launcher, view: LauncherRootBlurView) {
        this.launcher = launcher
        this.view = view
    }

}
