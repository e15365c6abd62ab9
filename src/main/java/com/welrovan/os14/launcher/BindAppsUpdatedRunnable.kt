/*
 * Holds a launcher and a list of apps until run, then hands the list unchanged to the launcher's
 * bindAppsUpdated.
 */
package com.welrovan.os14.launcher

import java.util.ArrayList

internal class BindAppsUpdatedRunnable : Runnable {
    override fun run() {
        launcherModelApp.bindAppsUpdated(apps)
    }

    private val apps: ArrayList<*>
    private val launcherModelApp: Launcher
    internal constructor(
        launcherModel: Launcher,
        arrayList: ArrayList<*>
    ) {
        launcherModelApp = launcherModel
        apps = arrayList
    }
}
