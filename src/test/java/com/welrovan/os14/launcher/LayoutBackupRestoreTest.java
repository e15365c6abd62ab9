/*
 * Checks that the toolbox's tidy action keeps a backup of the desktop layout and that the
 * settings' restore row brings it back. It reads one icon's cellX and cellY straight from the
 * launcher provider's favorites table before the tidy, after it, and after the restore.
 */
package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A tidy keeps the desktop as it stood; the settings' restore row lists that backup and puts it back. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBackupRestoreTest {
    /**
     * Returns the stored cell of the favorites row with id as "x,y". The cursor is read right
     * after moveToFirst, so the row must exist.
     */
    private static String cellOf(long id) {
        try (Cursor c = LauncherAppState.getLauncherProvider().mOpenHelper.getReadableDatabase()
                .query("favorites", new String[]{"cellX", "cellY"}, "_id = ?", new String[]{String.valueOf(id)}, null, null, null)) {
            c.moveToFirst();
            return c.getInt(0) + "," + c.getInt(1);
        }
    }

    @Test
    public void restoreRowPutsBackTheLayoutTakenBeforeTheToolboxsTidy() {
        Launcher launcher = EditTrayTest.start("Alpha", "Bravo", "Charlie");
        CellLayout page = (CellLayout) launcher.getWorkspace().getChildAt(0);
        FolderIcon toolbox = ToolboxFolderTest.toolboxFolder(launcher, "Alpha");
        View alpha = EditTrayTest.tagged(page, "Alpha").get(0);
        // Alpha is removed from both the database and the page, leaving a hole before the tidy,
        // which then moves Bravo's cell.
        LauncherModel.deleteItemFromDatabase(launcher, (ItemInfo) alpha.getTag());
        page.removeView(alpha);
        EditTrayTest.idle();
        long bravo = ((ItemInfo) EditTrayTest.tagged(page, "Bravo").get(0).getTag()).id;
        String before = cellOf(bravo);

        ToolboxFolderTest.pickInToolbox(launcher, toolbox, "tidy_icons");
        // button1 is the dialog's positive button, which confirms the tidy.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        EditTrayTest.idle();
        assertNotEquals(before, cellOf(bravo));

        while (shadowOf(launcher).getNextStartedActivity() != null) ;
        LauncherSetting setting = LauncherSettingsRowsTest.settings(launcher);
        LauncherSettingsRowsTest.tap(setting, "pref_restore");
        ListView backups = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Exactly one backup is listed, the one taken by the tidy.
        assertEquals(1, backups.getCount());
        // Picking the backup restores it at once: the check right after needs no further
        // confirmation and no idle.
        backups.performItemClick(null, 0, 0);
        assertEquals(before, cellOf(bravo));
    }
}
