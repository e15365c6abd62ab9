package com.welrovan.os14.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;

/** An app of the app list (drawer): one launchable activity. */
public class AppInfo extends ItemInfo {
    public Bitmap iconBitmap;
    /** Dominant colour of the icon; set by the icon editors. */
    public int color;
    public boolean selected;
    /** Edit-mode tools: which tool the entry stands for (256 hide apps, 257 super folder, ...). */
    public int specialTag;
    public String toolbarTag;
    public long firstInstallTime;

    /** A tool entry of the edit-mode tray (its specialTag says which); apps are made from their ResolveInfo. */
    public AppInfo() {
        itemType = LauncherSettings.Favorites.ITEM_TYPE_SHORTCUT;
    }

    public AppInfo(ResolveInfo info, IconCache iconCache) {
        itemType = LauncherSettings.Favorites.ITEM_TYPE_APPLICATION;
        componentName = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        intent = makeLaunchIntent(componentName);
        try {
            firstInstallTime = iconCache.getContext().getPackageManager()
                    .getPackageInfo(componentName.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        iconCache.getTitleAndIcon(this, info);
    }

    public static Intent makeLaunchIntent(ComponentName cn) {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(cn)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }

    /** Whether the desktop, the dock or a folder holds a shortcut of this app. */
    public boolean hasShortcut() {
        for (ItemInfo info : LauncherModel.sBgDataModel.workspaceItems) {
            if (info instanceof ShortcutInfo && componentName.equals(info.getTargetComponent())) return true;
        }
        for (FolderInfo folder : LauncherModel.sBgDataModel.folders.values()) {
            for (ShortcutInfo info : folder.contents) {
                if (componentName.equals(info.getTargetComponent())) return true;
            }
        }
        return false;
    }
}
