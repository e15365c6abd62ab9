package com.welrovan.os14.launcher;

import com.welrovan.os14.launcher.setting.data.SettingData;

/** A step posted for its owner, picked by kind. 14: the folder preview shown for a while goes back to its default background. */
public final class CellLayoutRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public CellLayoutRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 14) SettingData.setFolderPreviewBackground(LauncherApplication.getContext(), "0");
    }
}
