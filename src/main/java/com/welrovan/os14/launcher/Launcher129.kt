package com.welrovan.os14.launcher

import android.animation.Animator
import com.welrovan.os14.launcher.blur.LauncherRootBlurView

/**
 * Same end-of-animation cleanup as BlurViewFadeOutListener: clear the background, drop the drag view, remove
 * from the blur layer.
 */
internal class Launcher129(launcher: Launcher, view: LauncherRootBlurView) : Animator.AnimatorListener {
    private val launcher: Launcher
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        view.background = null
        view.mDragViewWeak = null
        Launcher.getBlurLayer(launcher).removeView(view)
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}

    private val view: LauncherRootBlurView

    init {
        this.launcher = launcher
        this.view = view
    }
}
