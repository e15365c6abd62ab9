/*
 * Runs one of several launcher tasks on demand, picked by the action number given at construction.
 */
package com.welrovan.os14.launcher

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color

internal class Launcher1(private val launcher: Launcher, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                // The workspace can be null here, and then this action does nothing.
                if (launcher.mWorkspace != null) launcher.mWorkspace.buildPageHardwareLayers()
            }
            1 -> launcher.bindWidgetsModel(launcher.mWidgetsModel)
            2 -> launcher.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            3 -> launcher.recreate()
            4 -> {
                // Common items are bound before verification runs.
                launcher.bindCommonItems(LauncherProvider.mCommonFavorite)
                Launcher.getVerifier(launcher).verityApplication()
            }
            5 -> launcher.mChayeLoadingLayout.bringToFront()
            else -> {
                // Any action from 6 up blurs the workspace and opens the settings chooser with
                // request code 616, which comes back through onActivityResult.
                launcher.addBlurWorkspace(Color.TRANSPARENT)
                val intent = Intent(launcher, SettingChooseActivity::class.java)
                launcher.startActivityForResult(intent, 616)
            }
        }
    }

}
