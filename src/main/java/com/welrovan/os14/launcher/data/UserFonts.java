package com.welrovan.os14.launcher.data;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.File;
import java.util.List;

import wallpaper.DatabaseHelper;

/**
 * The fonts the launcher's labels can use: a system family, a font file, or a font in the assets of
 * an installed font pack (found by ScanAvailablePkg and kept in font.db's UserFontsTable). The chosen
 * font is kept in the default preferences under the PREF_FONT_* keys.
 */
public final class UserFonts {
    public static final String PREF_FONT_NAME = "pref_font_name", PREF_FONT_STYLE = "pref_font_style",
            PREF_FONT_PKG_NAME = "pref_font_pkg_name", PREF_FONT_PKG_PATH = "pref_font_pkg_path", PREF_FONT_PATH = "pref_font_path";
    private static UserFonts instance;
    /** Set by a cancelled scan; the scan stops before the next package. */
    public volatile boolean cancelled;

    /** What a scan reports: the package looked at, how many packages had fonts, whether any were saved. */
    public static final class WorkerArgs {
        public String PkgName;
        public int PkgCount;
        public boolean isSave;
    }

    public static synchronized UserFonts GetInstance() {
        if (instance == null) instance = new UserFonts();
        return instance;
    }

    /** "bold", "italic", "bold_italic" or anything else (normal) as a Typeface style. */
    public static int getFontStyleInte(String style) {
        if ("bold".equals(style)) return Typeface.BOLD;
        if ("italic".equals(style)) return Typeface.ITALIC;
        return "bold_italic".equals(style) ? Typeface.BOLD_ITALIC : Typeface.NORMAL;
    }

    /**
     * The typeface of a font: from fontPath in the assets of pkgName (a font pack), else from the file
     * pkgPath, else the family fontName; null when none of them gives one.
     */
    public static Typeface getTypefaceFromSelect(Context context, String fontName, String style, String pkgName,
                                                 String pkgPath, String fontPath, Typeface fallback) {
        try {
            if (!TextUtils.isEmpty(pkgName) && !TextUtils.isEmpty(fontPath)) {
                return Typeface.createFromAsset(context.createPackageContext(pkgName, 0).getAssets(), fontPath);
            }
            if (!TextUtils.isEmpty(pkgPath) && new File(pkgPath).isFile()) return Typeface.createFromFile(pkgPath);
            if (!TextUtils.isEmpty(fontName)) return Typeface.create(fontName, getFontStyleInte(style));
        } catch (Exception ignored) {
        }
        return fallback;
    }

    /** The chosen font's typeface; null while the default font is used. */
    public static Typeface getTypefaceFromPref(Context context) {
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(context);
        if (!p.contains(PREF_FONT_NAME)) return null;
        return getTypefaceFromSelect(context, p.getString(PREF_FONT_NAME, null), p.getString(PREF_FONT_STYLE, null),
                p.getString(PREF_FONT_PKG_NAME, null), p.getString(PREF_FONT_PKG_PATH, null), p.getString(PREF_FONT_PATH, null), null);
    }

    public static int getTypefaceStyleFromPref(Context context) {
        return getFontStyleInte(PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_FONT_STYLE, null));
    }

    /**
     * Looks through the installed apps for fonts in their assets' fonts folder and saves each one in
     * font.db. The handler gets arg1 1 (package looked at), 2 (packages with fonts so far) and 3 (done).
     */
    public void ScanAvailablePkg(Context context, Handler handler) {
        cancelled = false;
        Context app = context.getApplicationContext();
        new Thread(() -> {
            WorkerArgs args = new WorkerArgs();
            SQLiteDatabase db = new DatabaseHelper(app).getWritableDatabase();
            List<ApplicationInfo> apps = app.getPackageManager().getInstalledApplications(0);
            for (ApplicationInfo info : apps) {
                if (cancelled) break;
                args.PkgName = info.packageName;
                send(handler, 1, args);
                try {
                    String[] fonts = app.createPackageContext(info.packageName, 0).getAssets().list("fonts");
                    if (fonts == null || fonts.length == 0) continue;
                    db.delete("UserFontsTable", "pkgName = ?", new String[]{info.packageName});
                    for (String font : fonts) {
                        ContentValues row = new ContentValues();
                        row.put("pkgName", info.packageName);
                        row.put("appName", String.valueOf(info.loadLabel(app.getPackageManager())));
                        row.put("FontName", font);
                        row.put("path", "fonts/" + font);
                        db.insert("UserFontsTable", null, row);
                    }
                    args.isSave = true;
                    args.PkgCount++;
                    send(handler, 2, args);
                } catch (Exception ignored) {
                }
            }
            db.close();
            send(handler, 3, args);
        }).start();
    }

    private static void send(Handler handler, int what, WorkerArgs args) {
        WorkerArgs copy = new WorkerArgs();
        copy.PkgName = args.PkgName;
        copy.PkgCount = args.PkgCount;
        copy.isSave = args.isSave;
        Message msg = handler.obtainMessage();
        msg.arg1 = what;
        msg.obj = copy;
        handler.sendMessage(msg);
    }
}
