/*
 * Applies the folder grid picked in a dialog. List positions 0, 1 and 2 give 3, 4 and 5 rows, the
 * column count is always 3, and any other position keeps the 3 x 3 default. The choice goes to the
 * in-memory profile, to SettingData, and into the preference summary (for example "4 x 3" for
 * position 1) before the dialog closes.
 */
package com.welrovan.os14.launcher

import android.app.Activity
import android.content.DialogInterface

import com.welrovan.os14.launcher.setting.data.SettingData

/**
 * 文件夹grid对话框事件
 */
internal class FolderGridDialogListener(private val setting: LauncherSetting, private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        var i = 3
        var count = 3
        if (which == 0) {
            i = 3
            count = 3
        } else if (which == 1) {
            i = 4
            count = 3
        } else if (which == 2) {
            i = 5
            count = 3
        }
        LauncherSetting.getProfile(setting).folderNumRows = i
        LauncherSetting.getProfile(setting).folderNumColumns = count
        SettingData.setMaxFolderGridRow(activity, i)
        SettingData.setMaxFolderGridColumn(activity, count)
        (LauncherSetting.getFolderGridPref(setting)).setSummary(LauncherSetting.getProfile(setting).folderNumRows.toString() + " x " + LauncherSetting.getProfile(setting).folderNumColumns)
        dialog.dismiss()
    }

}
