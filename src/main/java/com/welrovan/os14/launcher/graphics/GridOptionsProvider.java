package com.welrovan.os14.launcher.graphics;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.welrovan.os14.launcher.Utilities;

/**
 * The launcher's "<package>.grid_control" provider that the theme picker's stores
 * (GridControlProvider.buildProviderUri) write to: content://.../KEY with the value under "name"
 * (or "string_value" for colour keys), e.g. icon_shape_name, icon_back_name_preview. Values land in
 * the launcher's preferences under the same key, and a query gives them back in the first column of
 * one row.
 */
public class GridOptionsProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"name"});
        String value = Utilities.getPrefs(getContext()).getString(uri.getLastPathSegment(), null);
        if (value != null) {
            cursor.addRow(new Object[]{value});
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String value = values.containsKey("name") ? values.getAsString("name") : values.getAsString("string_value");
        Utilities.getPrefs(getContext()).edit().putString(uri.getLastPathSegment(), value).apply();
        getContext().getContentResolver().notifyChange(uri, null);
        return 1;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
