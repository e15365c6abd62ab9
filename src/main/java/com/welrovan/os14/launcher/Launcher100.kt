/*
 * Binds a widget when run; launcher is nullable but must be set, or run throws.
 */
package com.welrovan.os14.launcher

internal class Launcher100(object1: Launcher, item: LauncherAppWidgetInfo) : Runnable {
    override fun run() {
        launcher!!.bindAppWidget(item)
    }

    private val item: LauncherAppWidgetInfo
    private val launcher: Launcher?

    init {
        this.item = item
        launcher = object1
    }
}
