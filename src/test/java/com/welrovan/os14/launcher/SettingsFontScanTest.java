package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The settings' font row looks through the installed apps for fonts, counting them in its dialog, and keeps what it finds. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFontScanTest {
    @Test
    public void fontRowFindsTheFontsOfAnInstalledAppAndClosesWhenDone() throws InterruptedException {
        LauncherSetting setting = LauncherSettingsRowsTest.settings();
        LauncherSettingsRowsTest.tap(setting, "pref_scan_fonts");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView count = dialog.findViewById(R.id.font_scan_count);
        assertEquals("0 apps scanned", count.getText().toString());
        // the scan runs on its own thread and reports to the screen's thread
        for (int i = 0; i < 200 && dialog.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(dialog.isShowing());
        // this app's own assets hold fonts
        assertEquals("1 apps scanned", count.getText().toString());
        SQLiteDatabase db = new wallpaper.DatabaseHelper(setting).getReadableDatabase();
        try (Cursor c = db.query("UserFontsTable", new String[]{"path"}, "pkgName = ?", new String[]{setting.getPackageName()}, null, null, "path")) {
            assertTrue(c.moveToFirst());
            assertEquals("fonts/Aileron-Bold.ttf", c.getString(0));
        }
    }
}
