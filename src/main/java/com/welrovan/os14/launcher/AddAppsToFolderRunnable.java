/*
 * Runnable that looks up one folder by its position in a list of folder ids and adds the matching
 * list of shortcuts to it through the launcher held by the callback. folderIds and appLists are
 * parallel lists read at the same index, so both must have an entry there.
 */
package com.welrovan.os14.launcher;

import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.List;

public final class AddAppsToFolderRunnable implements Runnable {

    public final Launcher$4 callback;

    public final ArrayList folderIds;

    public final int index;

    public final ArrayList appLists;

    public AddAppsToFolderRunnable(final Launcher$4 callback, final ArrayList folderIds, final int index, final ArrayList appLists) {
        this.callback = callback;
        this.folderIds = folderIds;
        this.index = index;
        this.appLists = appLists;
    }

    @Override
    public final void run() {
        final Launcher$4 callback = this.callback;
        callback.getClass();
        // The id is cast to int first, then widened to long for the folder map lookup, so the
        // stored value must be an Integer.
        final long n = (int)this.folderIds.get(this.index);
        final HandlerThread sWorkerThread = LauncherModel.sWorkerThread;
        final LauncherAppState noCreate = LauncherAppState.INSTANCE.getNoCreate();
        FolderInfo folderInfo;
        // When the app state or its model is absent, folderInfo stays null and is passed on as
        // null.
        if (noCreate == null || noCreate.getModel() == null) {
            folderInfo = null;
        }
        else {
            folderInfo = (FolderInfo) LauncherModel.sBgDataModel.folders.get(n);
        }
        final List<ShortcutInfo> list = (List<ShortcutInfo>) this.appLists.get(this.index);
        // The shortcut list is handed over with false passed through unchanged.
        callback.this$0.addAppsToFolder(folderInfo, list, false);
    }

}
