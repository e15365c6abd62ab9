/*
 * Drives the long-press menu of desktop items through the launcher's drag layer and window with
 * synthetic MotionEvents, then reads the workspace's mQuickAction field to see which menu is
 * showing. The helpers find an item's view by its title on the first page, press or long-press it,
 * list the ids of a menu's rows in order, click one row, and count an item's rows in the favorites
 * table. The tests check a menu's actions and what they lead to: removal from the desktop and the
 * database, the icon editor, the refresh submenu, and the free-style widget settings. They also
 * check drags that move an icon or widget by whole cells, and that a locked desktop shows neither
 * a menu nor a drag. Most steps end with idle() so that posted work runs before the asserts.
 */
package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import android.app.AlertDialog;

import com.welrovan.editlib.EditInfoActivity;
import com.welrovan.os14.launcher.CellLayout;
import com.welrovan.os14.launcher.FolderInfo;
import com.welrovan.os14.launcher.IconCache;
import com.welrovan.os14.launcher.ItemInfo;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.launcher.LauncherModel;
import com.welrovan.os14.launcher.LauncherSettings;
import com.welrovan.os14.launcher.ShortcutInfo;
import com.welrovan.os14.launcher.widget.QuickAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The long-press quick-action menu of desktop items (Workspace25). */
@RunWith(RobolectricTestRunner.class)
public class QuickActionMenuTest extends com.welrovan.os14.launcher.WidgetTestBase {
    /** The launcher on a 3 x 3 grid; its first start puts the installed apps (labels) on the desktop. */
    private static Launcher start(String... labels) {
        return EditTrayTest.start(labels);
    }

    /**
     * Searches only the first workspace page and returns null when no item has that title, which
     * lets tests assert that an item is gone. String.valueOf turns a null title into "null"
     * instead of throwing.
     */
    private static View itemView(Launcher launcher, String title) {
        ViewGroup items = ((CellLayout) launcher.getWorkspace().getChildAt(0)).getShortcutsAndWidgets();
        for (int i = 0; i < items.getChildCount(); i++) {
            View v = items.getChildAt(i);
            if (title.equals(String.valueOf(((ItemInfo) v.getTag()).title))) return v;
        }
        return null;
    }

    /** Long-presses v and lifts the finger where it was: the item stays, its menu shows. */
    private static QuickAction longPress(Launcher launcher, View v) {
        // performLongClick must report the long press as handled. Lifting the finger at the view's
        // own centre means the drag that starts does not move the item.
        assertTrue(v.performLongClick());
        Rect r = new Rect();
        // Fills r with v's bounds in drag-layer coordinates, because the events below are sent to
        // the drag layer.
        launcher.getDragLayer().getDescendantCoordRectRelativeToSelf(v, r);
        long t = SystemClock.uptimeMillis();
        launcher.getDragLayer().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
        idle();
        // The menu is read from the workspace field, so it is the latest menu the workspace
        // created. A later long press or a submenu replaces it.
        return launcher.getWorkspace().mQuickAction;
    }

    /** Touches v's centre, holds the finger there for the long-press and lifts it with no move in between. */
    public static void pressAndLift(Launcher launcher, View v) {
        Rect r = new Rect();
        launcher.getDragLayer().getDescendantCoordRectRelativeToSelf(v, r);
        // The down and up events carry the same coordinates, and idle() runs between them so that
        // the long-press timeout can fire while the finger is held.
        touch(launcher, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY());
        idle();
        touch(launcher, MotionEvent.ACTION_UP, r.centerX(), r.centerY());
        idle();
    }

    public static void touch(Launcher launcher, int action, float x, float y) {
        // Each event is stamped with the current uptime both as its down time and as its event
        // time.
        long t = SystemClock.uptimeMillis();
        launcher.getDragLayer().dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    private static List<Integer> actions(QuickAction menu) {
        List<Integer> ids = new ArrayList<>();
        ViewGroup rows = (ViewGroup) menu.getContentView();
        // Only rows with an id are kept, in the order they appear, so the lists the tests compare
        // against are exact and ordered.
        for (int i = 0; i < rows.getChildCount(); i++) if (rows.getChildAt(i).getId() != View.NO_ID) ids.add(rows.getChildAt(i).getId());
        return ids;
    }

    private static void choose(QuickAction menu, int action) {
        // Finds the row by its id in the menu's content view. A missing id would throw a
        // NullPointerException here.
        menu.getContentView().findViewById(action).performClick();
        idle();
    }

    private static int rowsWithId(long id) {
        // Counts the favorites rows with this _id, which is 1 while the item is stored and 0 after
        // it is deleted. The cursor is closed by try-with-resources.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI,
                null, "_id=?", new String[]{String.valueOf(id)}, null)) {
            return c.getCount();
        }
    }

    @Test
    public void appIconMenuShowsItsActionsAndRemoveTakesTheIconOffTheDesktopAndDatabase() {
        Launcher launcher = start("Alpha", "Bravo");
        View alpha = itemView(launcher, "Alpha");
        ShortcutInfo info = (ShortcutInfo) alpha.getTag();
        QuickAction menu = longPress(launcher, alpha);
        assertTrue(menu.isShowing());
        assertEquals(View.VISIBLE, alpha.getVisibility());
        // edit, hide, share, app info, uninstall, edit mode, remove
        assertEquals(List.of(105, 114, 106, 101, 103, 111, 102), actions(menu));

        // Choosing the row closes the menu at once, but the database row stays until the dialog
        // that follows is confirmed.
        choose(menu, 102);
        assertFalse(menu.isShowing());
        // a drawer app's icon asks first
        assertEquals(1, rowsWithId(info.id));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // After confirming, the icon's view is detached, no view on the page has that title any
        // more, and the row is gone from the table.
        assertNull(alpha.getParent());
        assertNull(itemView(launcher, "Alpha"));
        assertEquals(0, rowsWithId(info.id));
    }

    /** A long-press lifted with no move ends its drag: the menu stays and the next tap, on the desktop or after the library search list's Hide app, moves nothing. */
    @Test
    public void longPressLiftedWithoutAMoveEndsItsDrag() {
        // Installs Maps so that the app library's search list has an entry to long-press later.
        FolderTest.install(FolderTest.MAPS);
        Launcher launcher = start("Alpha");
        View alpha = itemView(launcher, "Alpha");
        ItemInfo info = (ItemInfo) alpha.getTag();
        // The cell is copied before the touches, so the final check compares the item's fields
        // after the tap with their values before it.
        int cellX = info.cellX, cellY = info.cellY;
        pressAndLift(launcher, alpha);
        assertTrue(launcher.getWorkspace().mQuickAction.isShowing());
        assertEquals(View.VISIBLE, alpha.getVisibility());
        CellLayout page = (CellLayout) launcher.getWorkspace().getChildAt(0);
        Rect r = new Rect();
        launcher.getDragLayer().getDescendantCoordRectRelativeToSelf(page, r);
        touch(launcher, MotionEvent.ACTION_DOWN, r.right - 5, r.bottom - 5); // a tap on the last cell, a free one
        touch(launcher, MotionEvent.ACTION_UP, r.right - 5, r.bottom - 5);
        idle();
        // A tap on a free cell would move the item there if its drag were still running, so an
        // unchanged cell shows the drag ended when the finger lifted.
        assertEquals(List.of(cellX, cellY), List.of(info.cellX, info.cellY));

        launcher.showAppLibrary();
        launcher.mAppLibrary.mSearchBar.performClick();
        idle();
        // Opens the library's search list and long-presses its first view tagged "Maps", so the
        // same menu now belongs to a search-list item.
        pressAndLift(launcher, EditTrayTest.tagged(launcher.mAppLibrary.mSearchList, "Maps").get(0));
        choose(launcher.getWorkspace().mQuickAction, 114); // Hide app: the search list is drawn again
        touch(launcher, MotionEvent.ACTION_DOWN, 10, r.bottom - 5);
        touch(launcher, MotionEvent.ACTION_UP, 10, r.bottom - 5);
        idle();
        // The tap near the page's bottom-left corner must not be taken as the drop of a leftover
        // drag.
        assertFalse(launcher.getDragController().isDragging());
    }

    /**
     * A 2x2 widget long-pressed and lifted in place stays with its menu; grabbed by its left half and carried one cell
     * right, it lands one cell right, and grabbed by its right half and carried one cell left, one cell left.
     */
    @Test
    public void widgetCarriedOneCellLandsOneCellOver() {
        Launcher launcher = start();
        // Places a 2 x 2 widget through the base class and returns its view; it starts at cell (0,
        // 0).
        View widget = savedWidget(launcher, 8032, 2, 2);
        ItemInfo info = (ItemInfo) widget.getTag();
        pressAndLift(launcher, widget);
        assertTrue(launcher.getWorkspace().mQuickAction.isShowing());
        assertEquals(List.of(0, 0), List.of(info.cellX, info.cellY));

        // The widget's parent is the page's container for items, and that container's parent is
        // the CellLayout whose cell sizes drive the moves below.
        CellLayout page = (CellLayout) widget.getParent().getParent();
        for (int[] grabbedAndCarried : new int[][] {{0, 1}, {1, -1}}) { // the cell of the widget grabbed, cells carried
            Rect r = new Rect();
            // The rect is read again on each pass because the first pass moves the widget.
            launcher.getDragLayer().getDescendantCoordRectRelativeToSelf(widget, r);
            // x is the centre of the grabbed column. With cell width w, grabbing column 0 gives
            // r.left + w/2 and grabbing column 1 gives r.left + 3w/2. y is the centre of the top
            // row.
            int x = r.left + page.mCellWidth * grabbedAndCarried[0] + page.mCellWidth / 2, y = r.top + page.mCellHeight / 2;
            // The expected cell is taken from the widget's current cell. The first pass goes from
            // 0 to 1 and the second from 1 back to 0.
            int cellX = info.cellX + grabbedAndCarried[1];
            touch(launcher, MotionEvent.ACTION_DOWN, x, y);
            idle();
            // The finger moves exactly the carried number of cell widths, +w or -w, and is lifted
            // there with no move in between.
            touch(launcher, MotionEvent.ACTION_MOVE, x + page.mCellWidth * grabbedAndCarried[1], y);
            touch(launcher, MotionEvent.ACTION_UP, x + page.mCellWidth * grabbedAndCarried[1], y);
            idle();
            assertEquals(List.of(cellX, 0), List.of(info.cellX, info.cellY));
            // Both the item info and the view's layout params must show the new column, so the
            // model and the view agree.
            assertEquals(cellX, ((CellLayout.LayoutParams) widget.getLayoutParams()).cellX);
        }
    }

    /** An icon of the first column grabbed 23 dp from the screen's left edge and carried right lands where it is let go; no sidebar opens. */
    @Test
    public void firstColumnIconGrabbedNearTheEdgeAndCarriedRightMovesWithoutOpeningTheSidebar() {
        Launcher launcher = start("Abacus");
        long t = SystemClock.uptimeMillis();
        // An ACTION_UP at (10, 10) is sent to the go view of mChayeLoadingLayout before the icon
        // is looked up.
        launcher.mChayeLoadingLayout.findViewById(R.id.go).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
        View abacus = itemView(launcher, "Abacus");
        ItemInfo info = (ItemInfo) abacus.getTag();
        CellLayout page = (CellLayout) abacus.getParent().getParent();
        View window = launcher.getWindow().getDecorView();
        Rect r = new Rect();
        launcher.getDragLayer().getDescendantCoordRectRelativeToSelf(abacus, r);
        // 23 dp is turned into pixels with the screen density, so the grab lands at the same
        // physical distance from the edge on any density. y is the icon's vertical centre.
        int x = (int) (23 * launcher.getResources().getDisplayMetrics().density), y = r.centerY();
        // The events go to the window's decor view, not the drag layer, so every touch handler in
        // the window sees them, the sidebar's included.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        idle();
        // Carried two cells right and one down from the first-column icon, with the first-column
        // grab this gives the expected cell (2, 1).
        x += 2 * page.mCellWidth;
        y += page.mCellHeight;
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        assertFalse(launcher.getSlidingMenu().isMenuShowing());
        assertEquals(List.of(2, 1), List.of(info.cellX, info.cellY));
    }

    /**
     * The edit action starts the icon editor. The new title must show on the icon at once and also
     * survive a reload from the database.
     */
    @Test
    public void editActionOpensTheIconEditorAndTheNewTitleIsKept() {
        Launcher launcher = start("Alpha");
        View alpha = itemView(launcher, "Alpha");
        choose(longPress(launcher, alpha), 105);
        Intent edit = shadowOf(launcher).getNextStartedActivity();
        assertEquals(EditInfoActivity.class.getName(), edit.getComponent().getClassName());

        EditInfoActivity editor = Robolectric.buildActivity(EditInfoActivity.class, edit).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0);
        // The editor's second child is the title field and its last child is clicked to confirm.
        // This relies on the order of the editor's layout.
        EditText title = (EditText) root.getChildAt(1);
        assertEquals("Alpha", title.getText().toString());
        title.setText("Mail");
        root.getChildAt(root.getChildCount() - 1).performClick();
        idle();
        assertEquals("Mail", ((TextView) alpha).getText().toString());

        // startLoader rebuilds the desktop from the database, so finding "Mail" afterwards shows
        // that the title was stored and not only drawn.
        launcher.getModel().startLoader();
        idle();
        assertTrue(itemView(launcher, "Mail") != null);
    }

    /**
     * A folder is written to the database and the desktop reloaded, so it appears as a "Work" view
     * that can be long-pressed.
     */
    @Test
    public void folderMenuEditsItsIconAndRefreshShowsTheRefreshSubmenu() {
        Launcher launcher = start("Alpha", "Bravo");
        IconCache iconCache = LauncherAppState.getInstance(launcher).getIconCache();
        FolderInfo folder = new FolderInfo();
        folder.title = "Work";
        // The folder is stored first so that it has an id, which is then used as the container of
        // the shortcut stored next.
        LauncherModel.addItemToDatabase(launcher, folder, LauncherSettings.Favorites.CONTAINER_DESKTOP, 1, 2, 2);
        ShortcutInfo item = new ShortcutInfo(new ComponentName("com.example.bravo", "com.example.bravo.Main"), iconCache);
        LauncherModel.addItemToDatabase(launcher, item, folder.id, 0, 0, 0);
        idle();
        // The reload is what turns the two stored rows into a folder view on the page.
        launcher.getModel().startLoader();
        idle();

        QuickAction menu = longPress(launcher, itemView(launcher, "Work"));
        // rename, edit icon, refresh, ungroup (a desktop folder), edit mode, remove
        assertEquals(List.of(112, 105, 120, 110, 111, 102), actions(menu));
        // edit icon: the icon edit dialog offers the icon sources, the launcher itself first
        choose(menu, 105);
        androidx.appcompat.app.AlertDialog edit = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(edit.isShowing());
        // The dialog's list holds one entry, the launcher itself, since no other icon source is
        // installed here.
        assertEquals(1, edit.getListView().getAdapter().getCount());
        edit.dismiss();

        // A new long press is needed because choosing a row closed the menu.
        menu = longPress(launcher, itemView(launcher, "Work"));
        choose(menu, 120);
        QuickAction submenu = launcher.getWorkspace().mQuickAction;
        // The refresh row replaces mQuickAction with a new menu instead of changing the old one.
        assertNotSame(menu, submenu);
        assertTrue(submenu.isShowing());
        assertEquals(List.of(121, 128, 122), actions(submenu));
    }

    @Test
    public void lockedDesktopShowsTheLockInsteadOfTheMenuOrADrag() {
        Launcher launcher = start("Alpha");
        // commit() writes the lock setting at once, so the long press that follows already sees
        // it.
        PreferenceManager.getDefaultSharedPreferences(launcher).edit().putBoolean("pref_desktop_lock_desktop", true).commit();
        View alpha = itemView(launcher, "Alpha");
        assertTrue(alpha.performLongClick());
        // mQuickAction stays null because no menu was ever created in this launcher.
        assertNull(launcher.getWorkspace().mQuickAction);
        assertFalse(launcher.getDragController().isDragging());
        assertEquals(View.VISIBLE, alpha.getVisibility());
        // The dialog shown instead of the menu is the latest dialog, and it is still open.
        assertTrue(((Dialog) ShadowDialog.getLatestDialog()).isShowing());
    }

    /** A free-style widget's menu offers its settings (108), which open the free-style settings for that widget. */
    @Test
    public void freeStyleWidgetSettingsOpenForThatWidget() {
        Launcher launcher = start();
        // Places a 3 x 2 widget through the base class.
        View view = savedWidget(launcher, 8091, 3, 2);
        QuickAction menu = longPress(launcher, view);
        assertTrue(actions(menu).contains(108));
        choose(menu, 108);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(com.midelor.freestyle.FreeStyleSettingActivity.class.getName(), started.getComponent().getClassName());
        // The settings receive the item's id, narrowed to int, as the "appWidgetId" extra. The -1
        // default would fail the check if the extra were missing.
        assertEquals((int) ((ItemInfo) view.getTag()).id, started.getIntExtra("appWidgetId", -1));
    }
}
