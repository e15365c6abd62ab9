package com.welrovan.os14.launcher.dialog

import com.welrovan.os14.launcher.LauncherModel
import kotlin.jvm.internal.Ref

/**
 * Applies the icons of the chosen theme to every workspace item and every all-apps entry; adaptedIcon
 * tells applyIcon to take the wallpaper-adapted (mono/colour) path, as in onDismiss.
 */
internal fun refreshAllShortcutIcons(
    saveSettingsTheme: ColorIconEditBottomDialogFragment,
    adaptedIcon: Ref.BooleanRef
) {
    // Workspace items and the all-apps list are separate collections, so both are walked with the
    // same flag.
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
