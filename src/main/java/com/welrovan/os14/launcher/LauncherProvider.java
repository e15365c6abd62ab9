package com.welrovan.os14.launcher;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.welrovan.os14.launcher.LauncherSettings.Favorites;

import java.util.ArrayList;
import java.util.List;

/** The store of desktop, dock and folder items (the favorites table). */
public class LauncherProvider extends ContentProvider {
    private static final String DATABASE_NAME = "launcher.db";
    private static final int DATABASE_VERSION = 1;
    /** Set when the table was just made, until the default layout has been put in. */
    static final String EMPTY_DATABASE_CREATED = "EMPTY_DATABASE_CREATED";

    /** _id of the row that holds the compose widget, or -1. */
    public static int COMPOSE_WIDGET_ID = -1;
    /** _id of the row that holds the weather widget of the OS style, or -1. */
    public static int OS_WEATHER_WIDGET_ID = -1;
    public static int XDROID_COMPOSE_MD_WIDGET_ID_2x2 = -1;
    public static int XDROID_COMPOSE_MD_WIDGET_ID_4x2 = -1;
    /** Id of the folder of system apps on the desktop, or -1. */
    public static long S_SYSTEM_FOLDER_ID = -1;
    /** The apps the launcher offers first (filled by getFavoritedApps). */
    public static final ArrayList<AppInfo> mCommonFavorite = new ArrayList<>();

    public DatabaseHelper mOpenHelper;

    @Override
    public boolean onCreate() {
        mOpenHelper = new DatabaseHelper(getContext());
        LauncherAppState.setLauncherProvider(this);
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/" + Favorites.TABLE_NAME;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor c = mOpenHelper.getReadableDatabase().query(Favorites.TABLE_NAME, projection, selection,
                selectionArgs, null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (!values.containsKey(Favorites._ID)) values.put(Favorites._ID, mOpenHelper.generateNewItemId());
        else mOpenHelper.onItemIdUsed(values.getAsLong(Favorites._ID));
        mOpenHelper.onScreenUsed(values);
        long id = mOpenHelper.getWritableDatabase().insert(Favorites.TABLE_NAME, null, values);
        if (id < 0) return null;
        getContext().getContentResolver().notifyChange(uri, null);
        return Uri.withAppendedPath(Favorites.CONTENT_URI, String.valueOf(id));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int n = mOpenHelper.getWritableDatabase().delete(Favorites.TABLE_NAME, selection, selectionArgs);
        if (n > 0) getContext().getContentResolver().notifyChange(uri, null);
        return n;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        mOpenHelper.onScreenUsed(values);
        int n = mOpenHelper.getWritableDatabase().update(Favorites.TABLE_NAME, values, selection, selectionArgs);
        if (n > 0) getContext().getContentResolver().notifyChange(uri, null);
        return n;
    }

    /** Whether the table was just made and still waits for the default layout (clears the mark). */
    public boolean takeEmptyDatabaseCreated() {
        mOpenHelper.getWritableDatabase(); // opening makes the table on first start
        boolean created = Utilities.getPrefs(getContext()).getBoolean(EMPTY_DATABASE_CREATED, false);
        if (created) Utilities.getPrefs(getContext()).edit().remove(EMPTY_DATABASE_CREATED).apply();
        return created;
    }

    /** The launchable apps in the order the launcher offers them (by name), also kept in mCommonFavorite. */
    public static ArrayList<AppInfo> getFavoritedApps(Context context, IconCache iconCache) {
        AllAppsList apps = new AllAppsList(iconCache);
        apps.load(context);
        return setFavoritedApps(context, apps.data);
    }

    /** Keeps the given loaded apps, but this package's own, in mCommonFavorite by name, and returns them. */
    static ArrayList<AppInfo> setFavoritedApps(Context context, List<AppInfo> apps) {
        ArrayList<AppInfo> result = new ArrayList<>();
        for (AppInfo app : apps) {
            if (!context.getPackageName().equals(app.componentName.getPackageName())) result.add(app);
        }
        result.sort(LauncherModel.getAppNameComparator());
        synchronized (mCommonFavorite) {
            mCommonFavorite.clear();
            mCommonFavorite.addAll(result);
        }
        return result;
    }

    public static class DatabaseHelper extends SQLiteOpenHelper {
        private final Context mContext;
        private long mMaxItemId = -1;
        private long mMaxScreenId = -1;

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
            mContext = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE favorites (_id INTEGER PRIMARY KEY, title TEXT, intent TEXT, "
                    + "container INTEGER, screen INTEGER, cellX INTEGER, cellY INTEGER, spanX INTEGER, "
                    + "spanY INTEGER, rank INTEGER NOT NULL DEFAULT 0, itemType INTEGER, "
                    + "appWidgetId INTEGER NOT NULL DEFAULT -1, appWidgetProvider TEXT, iconPackage TEXT, "
                    + "iconResource TEXT, icon BLOB, customIcon INTEGER NOT NULL DEFAULT 0, "
                    + "options INTEGER NOT NULL DEFAULT 0)");
            mMaxItemId = 0;
            mMaxScreenId = 0;
            Utilities.getPrefs(mContext).edit().putBoolean(EMPTY_DATABASE_CREATED, true).apply();
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        public synchronized long generateNewItemId() {
            if (mMaxItemId < 0) mMaxItemId = DatabaseUtils.longForQuery(getReadableDatabase(),
                    "SELECT IFNULL(MAX(_id), 0) FROM favorites", null);
            return ++mMaxItemId;
        }

        /** A row stored with the given id: new item ids come after it. */
        private synchronized void onItemIdUsed(Long id) {
            if (mMaxItemId >= 0 && id != null) mMaxItemId = Math.max(mMaxItemId, id);
        }

        /** A desktop row stored with values: new screen ids come after its screen. */
        synchronized void onScreenUsed(ContentValues values) {
            Long screen = values.getAsLong(Favorites.SCREEN), container = values.getAsLong(Favorites.CONTAINER);
            if (mMaxScreenId >= 0 && screen != null && container != null && container == Favorites.CONTAINER_DESKTOP) {
                mMaxScreenId = Math.max(mMaxScreenId, screen);
            }
        }

        /** A desktop screen id after every screen in use. */
        public synchronized long generateNewScreenId() {
            if (mMaxScreenId < 0) mMaxScreenId = DatabaseUtils.longForQuery(getReadableDatabase(),
                    "SELECT IFNULL(MAX(screen), 0) FROM favorites WHERE container = ?",
                    new String[]{String.valueOf(Favorites.CONTAINER_DESKTOP)});
            return ++mMaxScreenId;
        }
    }
}
