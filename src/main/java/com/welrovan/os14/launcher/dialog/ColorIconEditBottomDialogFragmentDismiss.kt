package com.welrovan.os14.launcher.dialog

import com.welrovan.os14.launcher.LauncherModel
import kotlin.jvm.internal.Ref

/**
 * Applies the adapted icon to every workspace item and every all-apps entry.
 */
internal fun refreshAllShortcutIcons(
    saveSettingsTheme: ColorIconEditBottomDialogFragment,
    adaptedIcon: Ref.ObjectRef<android.graphics.Bitmap?>
) {
    // Workspace items and the all-apps list are separate collections, so both are walked with the
    // same adapted bitmap, which may be null.
    LauncherModel.sBgDataModel.workspaceItems
        .forEach {
            saveSettingsTheme.applyIcon(
                it,
                saveSettingsTheme.launcher.model.mIconCache,
                adaptedIcon.element
            )
        }
    saveSettingsTheme.launcher.model.mBgAllAppsList.data
        .forEach {
            saveSettingsTheme.applyIcon(
                it,
                saveSettingsTheme.launcher.model.mIconCache,
                adaptedIcon.element
            )
        }
}
