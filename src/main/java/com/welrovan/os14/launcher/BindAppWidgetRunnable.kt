/*
 * Posts a widget bind to the launcher later, by calling bindAppWidget with the stored item.
 */
package com.welrovan.os14.launcher

internal class BindAppWidgetRunnable(
    val objectLaunch: Launcher,
    val item: LauncherAppWidgetInfo
) : Runnable {
    override fun run() {
        objectLaunch.bindAppWidget(item)
    }
}
