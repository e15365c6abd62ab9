/*
 * Runnable for the settings activity with three jobs, chosen by action. Code 0 starts the loop
 * animator if one exists and reposts the loop runnable on the activity's handler. Code 1 calls
 * onKillProcess on the analytics agent, then kills the current process. Any other code stores "1"
 * as the folder preview background and posts a CellLayoutRunnable with code 14 on the decor view
 * two seconds later.
 */
package com.welrovan.os14.launcher

import android.os.Process

import com.welrovan.os14.launcher.setting.data.SettingData
import com.umeng.analytics.MobclickAgent

internal class LauncherSettingRunnable(
    private val setting: LauncherSetting,
    val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                // The animator is looked up again for the start call; when there is none, the loop
                // is still rescheduled.
                if (LauncherSetting.getLoopAnimator(setting) != null) {
                    LauncherSetting.getLoopAnimator(setting)!!.start()
                }
                // run again after 5 seconds
                setting.mHandler.postDelayed(LauncherSetting.getLoopRunnable(setting), 5000L)
            }
            1 -> {
                // The agent is told first, because nothing runs in this process after killProcess.
                MobclickAgent.onKillProcess(setting)
                Process.killProcess(Process.myPid())
            }
            else -> {
                SettingData.setFolderPreviewBackground(setting, "1")
                setting.window.decorView.postDelayed(
                    CellLayoutRunnable(this, 14),
                    2000
                )
            }
        }
    }
}
