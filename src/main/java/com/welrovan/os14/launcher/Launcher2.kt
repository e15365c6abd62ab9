/*
 * Runs one of several app-wide tasks by action number, using the application context, so no
 * activity is needed.
 */
package com.welrovan.os14.launcher

import android.util.Log
import com.welrovan.os14.launcher.util.UIUtil
import com.welrovan.theme.store.util.WallpaperUtils
import com.umeng.analytics.MobclickAgent

internal class Launcher2(val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> try {
                // A failure to build the blurred wallpaper is reported with its stack trace and
                // not rethrown.
                WallpaperUtils.buildWallpaperBlur(LauncherApplication.getContext())
            } catch (e: Exception) {
                MobclickAgent.reportError(LauncherApplication.getContext(), "tqw_" + Log.getStackTraceString(e))
            }
            // Action 1 and any value above 3 do nothing.
            1 -> {
            }
            2 -> UIUtil.killSelf(LauncherApplication.getContext())
            3 -> Launcher.clearState()
            else -> {
            }
        }
    }

}
