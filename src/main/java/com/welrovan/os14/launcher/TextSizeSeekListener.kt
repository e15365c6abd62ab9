/*
 * Snaps text size seek bar movements to fixed steps and stores them: case index 0 targets the
 * desktop text progress, and any other index targets the folder text progress.
 */
package com.welrovan.os14.launcher

import android.widget.SeekBar

/**
 * 文本大小滑动事件处理
 */


internal class TextSizeSeekListener(private val setting: LauncherSetting, private val caseIndex: Int) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        when (caseIndex) {
            0 -> {
                // The guard ends the loop started by writing the snapped value back to the bar,
                // since the repeated callback carries a progress equal to the stored one.
                if (LauncherSetting.getDesktopTextProgress(setting) != progress) {
                    LauncherSetting.setDesktopTextProgress(setting, LauncherSetting.getStanderProgress(seekBar, LauncherSetting.getTextSizeSteps(setting)))
                    seekBar.progress = LauncherSetting.getDesktopTextProgress(setting)
                }
                return
            }
            else -> if (LauncherSetting.getFolderTextProgress(setting) != progress) {
                LauncherSetting.setFolderTextProgress(setting, LauncherSetting.getStanderProgress(seekBar, LauncherSetting.getTextSizeSteps(setting)))
                seekBar.progress = LauncherSetting.getFolderTextProgress(setting)
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }

}
