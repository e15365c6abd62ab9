package com.welrovan.os14.launcher;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/** An icon on the desktop, the dock or in a folder that starts an app or an intent. */
public class ShortcutInfo extends ItemInfo {
    public Bitmap mIcon;
    public Intent.ShortcutIconResource iconResource;
    /** The icon was chosen by the user and is stored with the row. */
    public boolean customIcon;
    public ActivityInfo activityInfo;

    public ShortcutInfo() {
        itemType = LauncherSettings.Favorites.ITEM_TYPE_SHORTCUT;
    }

    /** A shortcut of an app of the app list. */
    public ShortcutInfo(AppInfo info) {
        super(info);
        itemType = LauncherSettings.Favorites.ITEM_TYPE_APPLICATION;
        id = NO_ID;
        intent = info.intent == null ? null : new Intent(info.intent);
        mIcon = info.iconBitmap;
    }

    public ShortcutInfo(ComponentName cn, IconCache iconCache) {
        itemType = LauncherSettings.Favorites.ITEM_TYPE_APPLICATION;
        componentName = cn;
        intent = AppInfo.makeLaunchIntent(cn);
        iconCache.getTitleAndIcon(this, cn);
    }

    /** A copy of another shortcut (its id is not copied). */
    public ShortcutInfo(Context context, ShortcutInfo info) {
        super(info);
        id = NO_ID;
        intent = info.intent == null ? null : new Intent(info.intent);
        mIcon = info.mIcon;
        iconResource = info.iconResource;
        customIcon = info.customIcon;
        activityInfo = info.activityInfo;
    }

    public String getPackageName() {
        ComponentName cn = getTargetComponent();
        return cn != null ? cn.getPackageName() : intent != null ? intent.getPackage() : null;
    }

    public Bitmap getIcon(IconCache iconCache) {
        if (mIcon == null) {
            mIcon = iconCache.getIcon(intent, user);
        }
        return mIcon;
    }

    @Override
    public void onAddToDatabase(ContentValues values) {
        super.onAddToDatabase(values);
        if (iconResource != null) {
            values.put(LauncherSettings.Favorites.ICON_PACKAGE, iconResource.packageName);
            values.put(LauncherSettings.Favorites.ICON_RESOURCE, iconResource.resourceName);
        }
        putIcon(values, customIcon, mIcon);
    }

    /** Whether an item (a shortcut or a folder) shows its own icon and, when it does, that icon as PNG. */
    static void putIcon(ContentValues values, boolean customIcon, Bitmap icon) {
        values.put(LauncherSettings.Favorites.CUSTOM_ICON, customIcon ? 1 : 0);
        if (customIcon && icon != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            icon.compress(Bitmap.CompressFormat.PNG, 100, out);
            values.put(LauncherSettings.Favorites.ICON, out.toByteArray());
        }
    }
}
