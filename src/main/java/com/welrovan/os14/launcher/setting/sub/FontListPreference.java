package com.welrovan.os14.launcher.setting.sub;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;

import com.welrovan.os14.launcher.data.SelfFontBean;

import java.util.ArrayList;

/**
 * Dialog preference listing the fonts the labels can use (IconListPreference$1 draws each row in its
 * font). The static accessors let the adapter read its state.
 */
public class FontListPreference extends DialogPreference {
    final ArrayList<SelfFontBean> mFontBeans = new ArrayList<>();
    /** Prepared typefaces, one per font bean; empty until they are made. */
    final ArrayList<FontListPreference$TypeInfo> mTypeInfos = new ArrayList<>();
    int mClickedDialogEntryIndex = -1;

    public FontListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static ArrayList<SelfFontBean> getFontBeans(FontListPreference preference) {
        return preference.mFontBeans;
    }

    public static ArrayList<FontListPreference$TypeInfo> getTypeInfos(FontListPreference preference) {
        return preference.mTypeInfos;
    }

    public static int getClickedDialogEntryIndex(FontListPreference preference) {
        return preference.mClickedDialogEntryIndex;
    }

    /** Reloads the fonts of the font packs that UserFonts' scan found (font.db's UserFontsTable), as "app font". */
    public void resetArrayList() {
        mFontBeans.clear();
        mTypeInfos.clear();
        android.database.sqlite.SQLiteDatabase db = new wallpaper.DatabaseHelper(getContext()).getReadableDatabase();
        try (android.database.Cursor c = db.query("UserFontsTable", new String[]{"pkgName", "appName", "FontName", "path"}, null, null, null, null, null)) {
            while (c.moveToNext()) {
                SelfFontBean bean = new SelfFontBean();
                bean.mPackageName = c.getString(0);
                bean.mShowStr = c.getString(1) + " " + c.getString(2);
                bean.mFontName = c.getString(2);
                bean.mFontPath = c.getString(3);
                mFontBeans.add(bean);
            }
        } finally {
            db.close();
        }
    }
}
