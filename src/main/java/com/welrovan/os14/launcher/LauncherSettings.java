package com.welrovan.os14.launcher;

import android.net.Uri;

/** Names of the launcher's stored table and its columns. */
public class LauncherSettings {
    public static final String AUTHORITY = "com.welrovan.os14.launcher.settings";

    /** The favorites table: every item of the desktop, the dock and the folders. */
    public static final class Favorites {
        public static final String TABLE_NAME = "favorites";
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);

        public static final String _ID = "_id";
        public static final String TITLE = "title";
        public static final String INTENT = "intent";
        public static final String CONTAINER = "container";
        public static final String SCREEN = "screen";
        public static final String CELLX = "cellX";
        public static final String CELLY = "cellY";
        public static final String SPANX = "spanX";
        public static final String SPANY = "spanY";
        public static final String RANK = "rank";
        public static final String ITEM_TYPE = "itemType";
        public static final String APPWIDGET_ID = "appWidgetId";
        public static final String APPWIDGET_PROVIDER = "appWidgetProvider";
        public static final String ICON_PACKAGE = "iconPackage";
        public static final String ICON_RESOURCE = "iconResource";
        public static final String ICON = "icon";
        public static final String CUSTOM_ICON = "customIcon";
        public static final String OPTIONS = "options";

        public static final int CONTAINER_DESKTOP = -100;
        public static final int CONTAINER_HOTSEAT = -101;
        /** The app library's folders (Workspace25 reads -111). */
        public static final int CONTAINER_APP_LIBRARY = -111;
        /** The app drawer's folders (the drawer settings' folder row). */
        public static final int CONTAINER_DRAWER = -102;

        public static final int ITEM_TYPE_APPLICATION = 0;
        public static final int ITEM_TYPE_SHORTCUT = 1;
        public static final int ITEM_TYPE_FOLDER = 2;
        public static final int ITEM_TYPE_APPWIDGET = 4;
        /** A built-in widget drawn by the launcher itself (LauncherKKWidgetHost). */
        public static final int ITEM_TYPE_CUSTOM_APPWIDGET = 5;
    }
}
