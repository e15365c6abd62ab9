/*
 * Dismisses a cling, saves that it was dismissed, then runs the caller's callback.
 */
package com.welrovan.os14.launcher

internal class Launcher109(
    val launcher: Launcher,
    val cling: Cling,
    val flag: String,
    val postAnimationCb: Runnable?
) : Runnable {
    override fun run() {
        cling.cleanup()
        // The callback runs right away and does not wait for this thread, so the preference may
        // not be saved yet when it runs.
        Launcher109Thread(this).start()
        postAnimationCb?.run()
    }
}
