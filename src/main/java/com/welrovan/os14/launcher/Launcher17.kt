/*
 * One class serves as a callback for several components; dialog holds a different object for each
 * use.
 */
package com.welrovan.os14.launcher

import android.content.ComponentName
import android.content.Intent
import com.welrovan.theme.store.RippleView
import com.welrovan.editlib.ChangeIconSelectActivity
import com.welrovan.os14.launcher.setting.sub.CustomSwitchPreference
import fb.EventCallback
import fb.IconHolder
import app.launcher.ui.RippleCompleteListener

/**
 * Whatever dialog holds must match the callback in use: AppsCustomizePagedView, EditItemInfo2,
 * LauncherSetting, Launcher or a package name String. A mismatch throws ClassCastException.
 */
internal class Launcher17(@JvmField var dialog: Any?) : OnAlarmListener, EventCallback,
    ParallelSpaceTipsDialog.OnGoButtonOnclickListener, RippleCompleteListener, LauncherModel.ItemInfoFilter,
    CustomSwitchPreference.OnBindViewListener {

    override fun onAlarm() {
        (dialog as AppsCustomizePagedView).completeDragExit()
    }

    override fun event(info: Any?) {
        val holder = info as IconHolder?
        val isSelf = holder!!.packageName.equals("com.welrovan.os14.launcher")
        val editCallback = dialog as EditItemInfo2
        if (isSelf) {
            EditItemInfo.resetIcon(editCallback.owner as EditItemInfo)
        } else {
            val intent = Intent(EditItemInfo.getActivity(editCallback.owner as EditItemInfo), ChangeIconSelectActivity::class.java)
            intent.putExtra("package_name", holder.packageName)
            intent.putExtra("app_name", holder.appName)
            val editItemInfo = editCallback.owner as EditItemInfo
            // The picker starts only when the activity is a Launcher, and its result comes back
            // with request code 16.
            if (EditItemInfo.getActivity(editItemInfo) is Launcher) {
                EditItemInfo.getActivity(editItemInfo).startActivityForResult(intent, 16)
            }
        }
    }

    override fun ready() {
        LauncherSetting.onViewReady(dialog as LauncherSetting)
    }

    override fun onComplete(view: RippleView?) {
        (dialog as Launcher).onSearchRequested()
    }

    override fun filterItem(fi: FolderInfo?, info: ItemInfo?, componentName: ComponentName?): Boolean {
        // This matches items whose component belongs to the package stored in dialog; a null
        // component name throws.
        return componentName!!.packageName == dialog as String?
    }
}

/**
 * Tells about an app (title) that runs in a parallel space; the tip's holder keeps the dialog, so
 * its go button (Hotseat$2 kind 10) closes it.
 */
internal fun Launcher.showParallelSpaceTipsDialog(context: android.content.Context, title: String) {
    // The holder is created first and then given the dialog, since the dialog needs the holder as
    // its listener.
    val holder = Launcher17(null)
    val tips = ParallelSpaceTipsDialog(context, holder)
    holder.dialog = tips
    tips.setTitle(title)
    tips.show()
}
