/*
 * Finishes adding an app widget after the configuration step returns, using the pending container
 * and screen.
 */
package com.welrovan.os14.launcher

import android.app.Activity
import android.appwidget.AppWidgetHostView
import android.appwidget.AppWidgetProviderInfo

internal class Launcher14(appWidgetId: Int, resultCode: Int, layout: AppWidgetHostView, launcher: Launcher) : Runnable {
    override fun run() {
        val container: Long
        val screenId: Long
        val providerInfo: AppWidgetProviderInfo?
        container = Launcher.getPendingInfo(launcher).container
        screenId = Launcher.getPendingInfo(launcher).screenId
        providerInfo = Launcher.getPendingWidgetInfo(launcher)
        Launcher.completeAddAppWidget(launcher, appWidgetId, container, screenId, layout, providerInfo)
        // Spring-loaded mode is exited either way. With RESULT_OK (-1) the first argument is true,
        // and with RESULT_CANCELED (0) it is false.
        launcher.exitSpringLoadedDragModeDelayed(resultCode != Activity.RESULT_CANCELED, false)
    }

    private val layout: AppWidgetHostView
    private val launcher: Launcher
    private val resultCode: Int
    private val appWidgetId: Int

    init {
        this.launcher = launcher
        this.appWidgetId = appWidgetId
        this.resultCode = resultCode
        this.layout = layout
    }
}
