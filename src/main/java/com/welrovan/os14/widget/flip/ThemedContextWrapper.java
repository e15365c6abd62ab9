/*
 * Context wrapper whose themeMode changes two behaviours. Mode 0 swaps in a translucent app theme.
 * Mode 1 alters the flags used to open databases.
 */
package com.welrovan.os14.widget.flip;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import com.welrovan.os14.launcher.R;

public final class ThemedContextWrapper extends ContextWrapper {
    public final int themeMode;

    public ThemedContextWrapper(Context context, int themeMode) {
        super(context);
        this.themeMode = themeMode;
    }

    @Override
    public Resources.Theme getTheme() {
        // Mode 0 builds a new theme with AppThemeTranslucent applied on every call, so nothing is
        // cached between calls. Any other mode returns the wrapped context's theme.
        switch (themeMode) {
            case 0: {
                final Resources res = getResources();
                Resources.Theme theme = res.newTheme();
                theme.applyStyle(R.style.AppThemeTranslucent, true);
                return theme;
            }
            default:
                return super.getTheme();
        }
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        // Mode 1 ORs 16 into the mode flags before delegating. Every other mode, including 0,
        // passes the mode unchanged.
        switch (themeMode) {
            default:
            case 0:
                return super.openOrCreateDatabase(name, mode, factory, errorHandler);
            case 1:
                return super.openOrCreateDatabase(name, (mode | 16), factory, errorHandler);
        }
    }
}
