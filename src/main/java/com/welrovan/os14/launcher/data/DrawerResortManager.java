/*
 * Keeps the drawer's custom app order in one SQLite table, sort_apps in drawer_resort.db, behind a
 * single shared instance. getSortApps reads every row back ordered by sort_index, and insert
 * writes one row under an id the caller picks.
 */
package com.welrovan.os14.launcher.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/** The drawer's own app order (sort mode 3): one stored row per app with its place in the drawer. */
public class DrawerResortManager extends SQLiteOpenHelper {
    private static final String TABLE = "sort_apps";
    private static DrawerResortManager sInstance;

    /** One app's saved place. */
    public static class SortApps {
        public int sId;
        public int sIndex;
        public String sAppName;
        public String sComponentName;
    }

    private DrawerResortManager(Context context) {
        super(context, "drawer_resort.db", null, 1);
    }

    public static synchronized DrawerResortManager getInstance(Context context) {
        // Built from the application context, so the shared helper never keeps alive the Activity
        // or other short-lived context passed in.
        if (sInstance == null) sInstance = new DrawerResortManager(context.getApplicationContext());
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order matters: getSortApps reads by position 0 to 3, so reordering columns here
        // would mix up id, index, name and component.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY, sort_index INTEGER, app_name TEXT, component TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The saved places, by index. */
    public ArrayList<SortApps> getSortApps() {
        ArrayList<SortApps> result = new ArrayList<>();
        // Rows come back in ascending sort_index; try-with-resources closes the cursor even when
        // reading throws.
        try (Cursor c = getReadableDatabase().query(TABLE, null, null, null, null, null, "sort_index")) {
            while (c.moveToNext()) {
                SortApps app = new SortApps();
                app.sId = c.getInt(0);
                app.sIndex = c.getInt(1);
                app.sAppName = c.getString(2);
                app.sComponentName = c.getString(3);
                result.add(app);
            }
        }
        return result;
    }

    /** Stores app under row id; the row id, or -1 when it could not be stored. */
    public long insert(SortApps app, long id) {
        ContentValues values = new ContentValues();
        // The id is set explicitly, so an id already in the table breaks the primary key and
        // insert returns -1 rather than replacing the row.
        values.put("_id", id);
        values.put("sort_index", app.sIndex);
        values.put("app_name", app.sAppName);
        values.put("component", app.sComponentName);
        return getWritableDatabase().insert(TABLE, null, values);
    }
}
