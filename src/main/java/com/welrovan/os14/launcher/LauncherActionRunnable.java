/*
 * Runnable that performs one of three launcher tasks chosen by an action code, with target and
 * argument typed loosely and cast per branch. Action 0 treats target as the Launcher and argument
 * as a ComponentKey, and deletes duplicate shortcuts of that component across the workspace and
 * folder contents, keeping one. Action 1 refreshes an IconCache with a Context, and every other
 * code passes a ComponentName to Launcher.handleComponent.
 */
package com.welrovan.os14.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.midelor.compat.ComponentKey;

import app.theme.util.LiveEffectHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class LauncherActionRunnable implements Runnable {

    public final int action;

    public final Object target;

    public final Object argument;

    public LauncherActionRunnable( final int action, final Object target, final Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        final Object argument = this.argument;
        final Object target = this.target;
        switch (this.action) {
            case 0:
                // Removes duplicate shortcuts of one component, keeping the last one in sort order
                BitmapDrawable sBackgroundIconBelow = Launcher.sBackgroundIconBelow;
                final Launcher launcher = (Launcher)target;
                launcher.getClass();
                // Keys are ordered by ShortcutIdComparator, so the survivor is whichever shortcut
                // it ranks last. Each value records the owning folder, or null for a shortcut
                // placed directly on the workspace.
                final TreeMap treeMap = new TreeMap(new ShortcutIdComparator());
                // Iterates a snapshot copy of the workspace items rather than the model's list
                // itself.
                final ArrayList<ItemInfo> list = new ArrayList<>(LauncherModel.sBgDataModel.workspaceItems);
                for (final ItemInfo itemInfo : list) {
                    if (itemInfo instanceof ShortcutInfo && ((ComponentKey)argument).equals(itemInfo.toComponentKey())) {
                        treeMap.put((ShortcutInfo)itemInfo, null);
                    }
                    // Folder contents are scanned one level deep, and empty folders are skipped.
                    if (itemInfo instanceof FolderInfo && ((FolderInfo)itemInfo).contents.size() != 0) {
                        final Iterator<ShortcutInfo> iterator3 = ((FolderInfo)itemInfo).contents.iterator();
                        while (iterator3.hasNext()) {
                            final ShortcutInfo shortcutInfo = iterator3.next();
                            if (((ComponentKey)argument).equals(shortcutInfo.toComponentKey())) {
                                treeMap.put(shortcutInfo, (FolderInfo)itemInfo);
                            }
                        }
                    }
                }
                // With zero or one match there is nothing to remove. For example, three matches,
                // one in a folder and two on the workspace, leave two to delete once the last key
                // is dropped.
                if (LiveEffectHelper.isNotEmptyMap(treeMap) && treeMap.size() > 1) {
                    // Dropping the last key before the loop is what spares that shortcut from
                    // deletion.
                    treeMap.remove((ShortcutInfo)treeMap.lastKey());
                    for (final Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
                        final ShortcutInfo shortcutInfo2 = (ShortcutInfo) entry.getKey();
                        final FolderInfo folderInfo = (FolderInfo)entry.getValue();
                        // A folder-held shortcut is removed from the folder model and from the
                        // database, with false passed through unchanged.
                        if (folderInfo != null) {
                            folderInfo.remove(shortcutInfo2, false);
                            LauncherModel.deleteItemFromDatabase(launcher, shortcutInfo2);
                        }
                        else {
                            final View viewForTag = launcher.mWorkspace.getViewForTag(shortcutInfo2);
                            // A workspace shortcut with no view found is skipped entirely, so its
                            // database row is kept as well.
                            if (viewForTag == null) {
                                continue;
                            }
                            launcher.mWorkspace.removeWorkspaceItem(viewForTag);
                            LauncherModel.deleteItemFromDatabase(launcher, shortcutInfo2);
                        }
                    }
                    break;
                }
                break;
            case 1:
                IconCache.refreshIconCache((Context)argument, (IconCache)target);
                break;
            default:
                Launcher.handleComponent((Launcher)target, (ComponentName)argument);
                break;
        }
    }
}
