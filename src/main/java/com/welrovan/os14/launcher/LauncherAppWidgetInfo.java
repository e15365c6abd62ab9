package com.welrovan.os14.launcher;

import android.content.ComponentName;
import android.content.ContentValues;

/** A widget on the desktop: a system app widget or a built-in one (ITEM_TYPE_CUSTOM_APPWIDGET). */
public class LauncherAppWidgetInfo extends ItemInfo {
    /** For built-in widgets the kind of widget (8015..8104, see LauncherKKWidgetHost). */
    public int appWidgetId;
    public ComponentName providerName;

    public LauncherAppWidgetInfo(int appWidgetId, int itemType) {
        this.appWidgetId = appWidgetId;
        this.itemType = itemType;
    }

    public LauncherAppWidgetInfo(int appWidgetId, ComponentName providerName) {
        this(appWidgetId, LauncherSettings.Favorites.ITEM_TYPE_APPWIDGET);
        this.providerName = providerName;
    }

    @Override
    public void onAddToDatabase(ContentValues values) {
        super.onAddToDatabase(values);
        values.put(LauncherSettings.Favorites.APPWIDGET_ID, appWidgetId);
        if (providerName != null) {
            values.put(LauncherSettings.Favorites.APPWIDGET_PROVIDER, providerName.flattenToString());
        }
    }
}
