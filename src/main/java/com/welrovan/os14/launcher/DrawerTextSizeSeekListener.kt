/*
 * Snaps seek bar movements on a settings screen to fixed steps and stores the snapped value. The
 * case index given at construction picks the target: 0 is the size progress and 1 the limited size
 * progress on a LauncherSetting owner, and any other index is the drawer title size on an
 * ABCDrawerPrefActivity owner. The owner is cast to the type its branch needs, so a mismatched
 * owner throws. Each branch stores the snapped value first and then writes it back to the bar.
 */
package com.welrovan.os14.launcher

import android.widget.SeekBar

import com.welrovan.os14.launcher.setting.pref.BaseSettingActivity

//设置页与抽屉的大小滑动事件

internal class DrawerTextSizeSeekListener(private val owner: BaseSettingActivity, private val caseIndex: Int) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        when (caseIndex) {
            0 -> {
                val setting = owner as LauncherSetting
                // The inequality guard ends the loop: writing the snapped value back fires
                // onProgressChanged again with a progress equal to the stored one, so that second
                // call does nothing.
                if (LauncherSetting.getSizeProgress(setting) != progress) {
                    LauncherSetting.setSizeProgress(setting, LauncherSetting.getStanderProgress(seekBar, LauncherSetting.getSizeSteps(setting)))
                    seekBar.progress = LauncherSetting.getSizeProgress(setting)
                }
                return
            }
            1 -> {
                val setting = owner as LauncherSetting
                if (LauncherSetting.getLimitedSizeProgress(setting) != progress) {
                    LauncherSetting.setLimitedSizeProgress(setting, LauncherSetting.getStanderProgressLimited(setting.applicationContext, seekBar, LauncherSetting.getSizeSteps(setting)))
                    seekBar.progress = LauncherSetting.getLimitedSizeProgress(setting)
                }
                return
            }
            else -> {
                val prefActivity = owner as ABCDrawerPrefActivity
                if (ABCDrawerPrefActivity.getDrawerTitleSize(prefActivity) != progress) {
                    val decimalsAndNumbers = ABCDrawerPrefActivity.getTitlePart(prefActivity)
                    // halfLen is the width of one step, max divided by the title part count; for
                    // example, max 100 and 4 parts give 25.
                    val halfLen = seekBar.max / decimalsAndNumbers
                    val currProgress = seekBar.progress
                    // Rounds the bar's current position to the nearest step. With a step of 25,
                    // position 37 gives quotient 1 and remainder 12, and since 12 >= 12 it moves
                    // up to step 2.
                    var newProgress = currProgress / halfLen
                    val requestProgress = currProgress % halfLen
                    if (requestProgress >= halfLen / 2) {
                        newProgress += 1
                    }

                    // Turns the step back into a position (2 * 100 / 4 = 50). Positions within
                    // half a step of either end are pinned to 0 or to max.
                    var progress = newProgress * seekBar.max / decimalsAndNumbers
                    if (progress <= halfLen / 2) {
                        progress = 0
                    } else if (progress > seekBar.max - halfLen / 2) {
                        progress = seekBar.max
                    }
                    ABCDrawerPrefActivity.setDrawerTitleSize(prefActivity, progress)
                    seekBar.progress = ABCDrawerPrefActivity.getDrawerTitleSize(prefActivity)
                }
                return
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }

}
