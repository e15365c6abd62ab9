/*
 * Chains a second animation onto a first one: when the first ends, it opens the folder and bounces
 * a view inside it.
 */
package com.welrovan.os14.launcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View

internal class FolderOpenBounceListener(launcher: Launcher, folderIcon: FolderIcon, view: View, positionFolderPageIndex: Int, folderPagedView: FolderPagedView) : AnimatorListenerAdapter() {
    /**
     * The folder opens first, so the page snap and the bounce act on an already open folder.
     */
    override fun onAnimationEnd(animation: Animator) {
        launcher.openFolder(folderIcon)
        val bounceAnim = LauncherAnimUtils.createAnimatorSet()
        // Alpha stays at 1 while the scale goes 1, then 1.5, then back to 1, so the view swells
        // and returns to size.
        val bouncer: ValueAnimator = LauncherAnimUtils.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("alpha", 1f, 1f, 1f),
                PropertyValuesHolder.ofFloat("scaleX", 1f, 1.5f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 1.5f, 1f))
        bouncer.duration = 500
        // With one repeat, the bounce plays twice: 300 ms delay, then two 500 ms runs, about 1300
        // ms in all.
        bouncer.repeatCount = 1
        bouncer.interpolator = SmoothPagedView.OvershootInterpolator()
        bouncer.startDelay = 300
        // Page 0 is skipped because the folder shows that page already.
        if (positionFolderPageIndex != 0) folderPagedView.snapToPageImmediately(positionFolderPageIndex)
        bounceAnim.play(bouncer)
        bounceAnim.addListener(Cling4(this, 5))
        bounceAnim.start()
    }

    private val folderIcon: FolderIcon
    private val view: View
    private val positionFolderPageIndex: Int
    private val folderPagedView: FolderPagedView
    private val launcher: Launcher
    init {
        this.launcher = launcher
        this.folderIcon = folderIcon
        this.view = view
        this.positionFolderPageIndex = positionFolderPageIndex
        this.folderPagedView = folderPagedView
    }

}
