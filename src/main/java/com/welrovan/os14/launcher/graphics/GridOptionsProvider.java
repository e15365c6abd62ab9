package com.welrovan.os14.launcher.graphics;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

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

    /**
     * The picker's preview request (n_2 mode 15, "get_preview"): a PreviewSurfaceRenderer loads and draws the desktop
     * for it in the background (ActionRunnable 7); the answer's callback message, when the picker sends it back, ends
     * that renderer (WallpaperTask 8).
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"get_preview".equals(method)) return null;
        try {
            PreviewSurfaceRenderer renderer = new PreviewSurfaceRenderer(getContext(), extras);
            new Thread(new app.ui2.ActionRunnable(renderer, 7)).start();
            Message callback = Message.obtain();
            callback.replyTo = new Messenger(new Handler(Looper.getMainLooper(), message -> {
                new wallpaper2.WallpaperTask(renderer, 8).run();
                return true;
            }));
            Bundle answer = new Bundle();
            answer.putParcelable("callback", callback);
            return answer;
        } catch (Exception e) {
            return null;
        }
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
