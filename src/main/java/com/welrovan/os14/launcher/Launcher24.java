package com.welrovan.os14.launcher;

import com.android.customization.model.color.ColorSelectionListener;
import com.welrovan.os14.launcher.setting.data.SettingData;

/**
 * The colour picked in the colour picker sheet of the long-press menu (Workspace25 action 127) is kept as the
 * expanded background colour of folder id, as Workspace259 keeps a folder's (action 124).
 */
final class Launcher24 implements ColorSelectionListener {
    final int id;

    Launcher24(int id) {
        this.id = id;
    }

    @Override
    public void onColorSelected(int color) {
        SettingData.setFolderExpandBgColor(LauncherApplication.getContext(), id, color);
    }
}
