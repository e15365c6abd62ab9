/*
 * Robolectric tests that desktop edits survive a relaunch of the launcher: an icon moved by a
 * drag, items stored beyond a smaller grid and moved onto it (with a backup of the old layout),
 * and badge counts. start installs one app per label and writes the grid size. restart then builds
 * a fresh Launcher between two idle passes. item reads the reloaded items back from the static
 * LauncherModel.sBgDataModel, so checks made after restart see what the database held rather than
 * the old views.
 */
package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import com.welrovan.os14.launcher.backup.LayoutBackupManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class EditingTest {
    /**
     * Each label becomes package "com.example." plus the lower-cased label. The grid size is
     * written with commit, which is synchronous, so the Launcher built next reads it.
     */
    private static Launcher start(int rows, int columns, String... apps) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        for (String label : apps) HomeScreenTest.addApp(shadowOf(app.getPackageManager()), "com.example." + label.toLowerCase(), label);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt("pref_desktop_grid_row", rows).putInt("pref_desktop_grid_column", columns).commit();
        return restart();
    }

    /**
     * The first idle lets database writes from earlier steps finish before the new activity loads.
     * The second lets the loader's results reach the workspace before the caller inspects it.
     */
    static Launcher restart() throws Exception {
        idle();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        return launcher;
    }

    /**
     * The worker looper is drained first, so any work it posts to the main looper runs in the same
     * call.
     */
    private static void idle() {
        shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first item whose title text matches, or null when none does; a check on a
     * missing item then fails with a NullPointerException.
     */
    private static ItemInfo item(String title) {
        for (ItemInfo info : LauncherModel.sBgDataModel.workspaceItems) if (title.equals(String.valueOf(info.title))) return info;
        return null;
    }

    @Test
    public void draggedIconStaysInItsNewCellAfterRestart() throws Exception {
        // On this 2 x 2 grid the three apps leave one cell empty, which the drop below targets.
        Launcher launcher = start(2, 2, "Alpha", "Bravo", "Charlie");
        CellLayout page = (CellLayout) launcher.getWorkspace().getChildAt(0);
        View alpha = page.getShortcutsAndWidgets().getChildAt(0);
        // The long click starts the pick-up, so the drag layer only needs a move and a release.
        assertTrue(alpha.performLongClick());

        // release over the free cell (1, 1)
        Rect r = new Rect();
        launcher.getDragLayer().getDescendantCoordRectRelativeToSelf(page, r);
        // r places the page in drag-layer coordinates, so 1.5 cells past the padding is the centre
        // of column 1 and row 1; with r.left 0, padding 10 and mCellWidth 100, x = 10 + 150 = 160.
        float x = r.left + page.getPaddingLeft() + page.mCellWidth * 1.5f, y = r.top + page.getPaddingTop() + page.mCellHeight * 1.5f;
        long t = SystemClock.uptimeMillis();
        launcher.getDragLayer().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        launcher.getDragLayer().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Checked before any restart: the dropped view is shown again and its layout params
        // already hold the new column.
        assertEquals(View.VISIBLE, alpha.getVisibility());
        assertEquals(1, ((CellLayout.LayoutParams) alpha.getLayoutParams()).cellX);

        // A fresh launcher reads from the database, so the two checks below prove the move was
        // stored.
        restart();
        assertEquals(1, item("Alpha").cellX);
        assertEquals(1, item("Alpha").cellY);
        // Bravo staying in row 0 shows the other icons were not shifted to make room.
        assertEquals(0, item("Bravo").cellY);
    }

    @Test
    public void itemsOutsideASmallerGridAreReorderedOntoIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The grid is set to 2 x 2 before the items are written at 3 x 3 cells, so the next launch
        // finds items outside it.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt("pref_desktop_grid_row", 2).putInt("pref_desktop_grid_column", 2).commit();
        // stored on a 3 x 3 grid: three of them lie outside 2 x 2
        int[][] cells = {{0, 0}, {2, 0}, {1, 1}, {0, 2}, {2, 2}};
        for (int i = 0; i < cells.length; i++) {
            ShortcutInfo info = new ShortcutInfo();
            info.itemType = LauncherSettings.Favorites.ITEM_TYPE_SHORTCUT;
            info.title = "Item" + i;
            info.intent = new Intent(Intent.ACTION_VIEW).setComponent(new ComponentName("com.example", "A" + i));
            LauncherModel.addItemToDatabase(app, info, LauncherSettings.Favorites.CONTAINER_DESKTOP, 1, cells[i][0], cells[i][1]);
        }
        android.content.SharedPreferences backups = app.getSharedPreferences("layout_backups", Context.MODE_PRIVATE);
        // Five manual backups with timestamps 1 to 5 are seeded. After the launch there are still
        // five and manual_1, the oldest, is gone: the automatic backup took its place.
        for (int i = 1; i <= 5; i++) backups.edit().putString("manual_" + i, "{\"timestamp\":" + i + ",\"items\":[]}").commit();
        restart();
        // the layout as it stood is the newest of the five backups kept
        assertEquals(5, backups.getAll().size());
        assertFalse(backups.contains("manual_1"));
        String auto = null;
        // Keeps the value of the last key starting with "auto_". Item4's old cell (2, 2) appearing
        // in it shows the backup holds the layout from before the reorder.
        for (String key : backups.getAll().keySet()) if (key.startsWith("auto_")) auto = backups.getString(key, null);
        assertTrue(auto.contains("\"cellX\":2,\"cellY\":2"));
        // static items keep their cells; moving ones fill the free cells of the page in row order
        assertEquals(0, item("Item0").cellX);
        // Trace on the 2 x 2 page: Item0 (0, 0) and Item2 (1, 1) fit and stay. The free cells in
        // row order are (1, 0), then (0, 1). Item1 takes (1, 0) and Item3 takes (0, 1), which
        // leaves Item4 with no cell.
        assertEquals(1, item("Item2").cellX);
        assertEquals(1, item("Item1").cellX);
        assertEquals(0, item("Item1").cellY);
        assertEquals(0, item("Item3").cellX);
        assertEquals(1, item("Item3").cellY);
        // the last one overflows onto a new page, and the move is stored
        assertTrue(item("Item4").screenId > 1);
        // A second launch checks that the overflow page and Item4's new cell were written, not
        // only bound.
        Launcher again = restart();
        assertEquals(2, again.getWorkspace().getPageCount());
        assertEquals(0, item("Item4").cellX);
    }

    @Test
    public void badgeCountsFollowPostedAndRemovedNotifications() throws Exception {
        Launcher launcher = start(3, 3, "Alpha");
        LayoutBackupManager badges = launcher.getBadgeDataProvider();
        com.welrovan.os14.launcher.notificationbadge.badge.PackageKey key =
                new com.welrovan.os14.launcher.notificationbadge.badge.PackageKey("com.example.alpha");
        // Two posts for the same package give a count of 2. Two removals bring it back to zero,
        // and the badge lookup then returns null rather than a count of 0.
        badges.onNotificationPosted(key);
        badges.onNotificationPosted(key);
        assertEquals(2, badges.getBadgeInfoForItem(item("Alpha")).notificationCount);
        badges.onNotificationRemoved(key);
        badges.onNotificationRemoved(key);
        assertNull(badges.getBadgeInfoForItem(item("Alpha")));
    }
}
