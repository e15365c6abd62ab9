package com.welrovan.os14.launcher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.welrovan.os14.launcher.backup.LayoutBackup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The settings' backup row keeps the desktop layout under the name the user gives it, beside the automatic backups; the restore row lists it by that name. */
@RunWith(RobolectricTestRunner.class)
public class SettingsLayoutBackupTest {
    @Test
    public void backupRowKeepsTheDesktopUnderTheNameTyped() {
        LauncherSetting setting = LauncherSettingsRowsTest.settings();
        LauncherSettingsRowsTest.tap(setting, "pref_backup");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.backup_file_name);
        // the name offered is the time of the backup
        assertTrue(name.getText().toString().matches("\\d{4}-\\d{2}-\\d{2}_\\d{2}-\\d{2}-\\d{2}"));
        name.setText("Before the party");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        String kept = setting.getSharedPreferences("layout_backups", 0).getString("Before the party", null);
        assertFalse(new Gson().fromJson(kept, LayoutBackup.class).getItems().isEmpty());
        // the restore row lists it by that name
        LauncherSettingsRowsTest.tap(setting, "pref_restore");
        assertTrue(((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getItem(0).toString().startsWith("Before the party, "));
    }
}
