/*
 * Starts the launcher on a 3×3 desktop with the named apps installed, enters edit mode through an
 * icon's long-press menu, and checks the edit tray. A tray app or tool that is tapped lands on
 * desktop page 0. Tool pickers are answered by feeding results back to the launcher, and two Backs
 * leave the mode. Views are found by walking the view tree for an item title. Most tests then
 * build a second launcher to check that the new items were saved. Every step that posts work runs
 * idle, which drains the model's worker looper before the main one.
 */
package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** Edit mode from an icon's long-press menu shows its tray: a tapped app or tool goes on the desktop and stays; Back leaves the mode. */
@RunWith(RobolectricTestRunner.class)
public class EditTrayTest {
    static void idle() {
        // The worker's queue is drained first so that the results it posts to the main thread are
        // run in the same call.
        shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
        // The main looper's clock moves 100 ms, which lets short animations and delayed posts
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    static Launcher start(String... labels) {
        Context app = RuntimeEnvironment.getApplication();
        // Each label becomes an installed app whose package is com.example. followed by the label
        // in lower case, such as com.example.alpha for Alpha.
        for (String label : labels) HomeScreenTest.addApp(shadowOf(app.getPackageManager()), "com.example." + label.toLowerCase(), label);
        // The grid size is committed synchronously before the launcher is built, since the
        // launcher reads it as it starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt("pref_desktop_grid_row", 3).putInt("pref_desktop_grid_column", 3).commit();
        idle();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Idles after setup so the model's load has placed the apps on the desktop before any test
        // looks.
        idle();
        return launcher;
    }

    /** Long-presses v, lifts the finger where it was and picks action in its menu. */
    static void menu(Launcher launcher, View v, int action) {
        // The long-press must be handled, or the test stops here.
        assertTrue(v.performLongClick());
        Rect r = new Rect();
        // The view's bounds are taken in the drag layer's coordinates, because the lift is sent to
        // the drag layer.
        launcher.getDragLayer().getDescendantCoordRectRelativeToSelf(v, r);
        long t = SystemClock.uptimeMillis();
        // An UP at the view's centre ends the press without a drag, so the quick-action menu stays
        // open.
        launcher.getDragLayer().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
        idle();
        // The menu's content view must hold a view with that id; otherwise the lookup returns null
        // and the click throws.
        launcher.getWorkspace().mQuickAction.getContentView().findViewById(action).performClick();
        idle();
    }

    /** The shown views under root whose tag is an item titled title. */
    static List<View> tagged(View root, String title) {
        List<View> found = new ArrayList<>();
        // A root whose tag is not an ItemInfo is skipped but still searched below; titles are
        // compared as strings, so a null title only matches "null".
        if (root.getTag() instanceof ItemInfo && title.equals(String.valueOf(((ItemInfo) root.getTag()).title))) found.add(root);
        if (root instanceof ViewGroup) {
            // Depth-first over every child, so the results follow the tree's order.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(tagged(((ViewGroup) root).getChildAt(i), title));
        }
        return found;
    }

    @Test
    public void trayAppAndToolboxToolGoOnTheDesktopAndBackLeavesEditMode() throws Exception {
        Launcher launcher = start("Alpha", "Bravo");
        CellLayout page = (CellLayout) launcher.getWorkspace().getChildAt(0);
        // Menu action 111 on Alpha; the test then checks the workspace is in overview mode.
        menu(launcher, tagged(page, "Alpha").get(0), 111);
        assertTrue(launcher.getWorkspace().isInOverviewMode());
        View tray = launcher.findViewById(R.id.editmode_tabhost);
        assertEquals(View.VISIBLE, tray.getVisibility());

        // Bravo already stands on the page from the start, so a tray tap adds a second copy.
        tagged(tray, "Bravo").get(0).performClick();
        tagged(tray, launcher.getString(R.string.toolbox_name)).get(0).performClick();
        idle();
        assertEquals(2, tagged(page, "Bravo").size());
        FolderIcon toolbox = (FolderIcon) tagged(page, launcher.getString(R.string.toolbox_name)).get(0);
        // The toolbox tool lands as a folder that already holds items.
        assertFalse(toolbox.getFolderInfo().contents.isEmpty());

        // the new-folder tool: the apps picked become a folder
        tagged(tray, launcher.getString(R.string.common_event_record_string)).get(0).performClick();
        // The new-folder tool asks for apps through an activity started for a result.
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(launcher).getNextStartedActivityForResult();
        ABCChoseAppsActivity chooser = Robolectric.buildActivity(ABCChoseAppsActivity.class, asked.intent).setup().get();
        chooser.mListView.performItemClick(null, 0, 0);
        chooser.mListView.performItemClick(null, 1, 1);
        // The result is built by hand from the chooser's selection under the key intent_key_apps,
        // instead of being read from the chooser's own result.
        shadowOf(launcher).receiveResult(asked.intent, android.app.Activity.RESULT_OK,
                new android.content.Intent().putParcelableArrayListExtra("intent_key_apps", chooser.mSelectApps));
        idle();
        FolderIcon folder = (FolderIcon) tagged(page, launcher.getString(R.string.new_folder_name)).get(0);
        // Both chooser rows that were picked become one folder named by new_folder_name.
        assertEquals(2, folder.getFolderInfo().contents.size());

        launcher.findViewById(R.id.editmode_widgets).performClick();
        // With the widgets tab showing, the first Back stays in edit mode.
        launcher.onBackPressed();
        assertTrue(launcher.getWorkspace().isInOverviewMode());
        launcher.onBackPressed();
        assertFalse(launcher.getWorkspace().isInOverviewMode());
        assertEquals(View.GONE, tray.getVisibility());
        // The second Back leaves edit mode and hides the tray without finishing the launcher
        // activity.
        assertFalse(launcher.isFinishing());

        // A fresh launcher reloads saved items: both Bravo copies and the toolbox come back.
        Launcher again = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        CellLayout reloaded = (CellLayout) again.getWorkspace().getChildAt(0);
        assertEquals(2, tagged(reloaded, "Bravo").size());
        assertNotNull(tagged(reloaded, launcher.getString(R.string.toolbox_name)).get(0));
    }

    /** The super-folder tool (after its intro) and the private-folder tool (prime, once switched on) make folders of the apps picked. */
    @Test
    public void superAndPrivateFolderToolsMakeFoldersOfThePickedApps() {
        Context app = RuntimeEnvironment.getApplication();
        // a test's own purchase of the settings features, and the user's switch of the private folder
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("is_unlock_feature", true)
                .putBoolean("pref_common_enable_private_folder", true).commit();
        Launcher launcher = start("Alpha", "Bravo");
        CellLayout page = (CellLayout) launcher.getWorkspace().getChildAt(0);
        menu(launcher, tagged(page, "Alpha").get(0), 111);
        View tray = launcher.findViewById(R.id.editmode_tabhost);

        tagged(tray, launcher.getString(R.string.abc_launcher_superfolder)).get(0).performClick();
        // The super-folder tool first shows a dialog; its positive button, button1, goes on to the
        // picker.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(launcher).getNextStartedActivityForResult();
        // The picker is started for a result under request code 36.
        assertEquals(36, asked.requestCode);
        // the picker's Done hands the packages picked back
        shadowOf(launcher).receiveResult(asked.intent, android.app.Activity.RESULT_OK,
                new android.content.Intent().putExtra("extra_selected", new ArrayList<>(java.util.Arrays.asList("com.example.alpha", "com.example.bravo"))));
        idle();
        FolderIcon superFolder = (FolderIcon) tagged(page, launcher.getString(R.string.abc_launcher_superfolder)).get(0);
        assertEquals(2, superFolder.getFolderInfo().contents.size());

        tagged(tray, launcher.getString(R.string.abc_launcher_privatefolder)).get(0).performClick();
        asked = shadowOf(launcher).getNextStartedActivityForResult();
        ABCChoseAppsActivity chooser = Robolectric.buildActivity(ABCChoseAppsActivity.class, asked.intent).setup().get();
        chooser.mListView.performItemClick(null, 0, 0);
        // The chooser puts its picks into its result itself; that result code and intent are
        // passed back unchanged.
        chooser.returnAppsJsonString();
        shadowOf(launcher).receiveResult(asked.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        idle();
        FolderIcon privateFolder = (FolderIcon) tagged(page, launcher.getString(R.string.abc_launcher_privatefolder)).get(0);
        // The private folder is stored with item type -4, checked again after the restart.
        assertEquals(-4, privateFolder.getFolderInfo().itemType);
        assertEquals(1, privateFolder.getFolderInfo().contents.size());
        // its app leaves the drawer
        launcher.showAllApps(false, true);
        List<android.content.ComponentName> drawer = AppDrawerTest.shown(launcher);
        assertFalse(drawer.contains(privateFolder.getFolderInfo().contents.get(0).getTargetComponent()));
        // Two apps are installed; with one in the private folder, the drawer lists only the other.
        assertEquals(1, drawer.size());

        Launcher again = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        assertEquals(-4, ((FolderIcon) tagged(again.getWorkspace().getChildAt(0), launcher.getString(R.string.abc_launcher_privatefolder)).get(0)).getFolderInfo().itemType);
    }

    /** In edit mode the dock is hidden: an icon dragged to where it was goes on the page shown, not into the dock. */
    @Test
    public void inEditModeAnIconLiftedWhereTheDockWasStaysOnThePage() {
        Launcher launcher = start("Alpha", "Bravo");
        CellLayout page = (CellLayout) launcher.getWorkspace().getChildAt(0);
        menu(launcher, tagged(page, "Alpha").get(0), 111);
        View bravo = tagged(page, "Bravo").get(0);
        // The long-press on Bravo starts a drag while edit mode is on.
        assertTrue(bravo.performLongClick());
        Rect dock = new Rect();
        // The dock's bounds are read in drag-layer coordinates, so the drag can end over where it
        // is.
        launcher.getDragLayer().getDescendantCoordRectRelativeToSelf(launcher.getHotseatLayout(), dock);
        long t = SystemClock.uptimeMillis();
        // The move and the lift both go to the dock's centre, 50 ms apart.
        launcher.getDragLayer().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, dock.centerX(), dock.centerY(), 0));
        launcher.getDragLayer().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, dock.centerX(), dock.centerY(), 0));
        idle();
        // The item's container stays the desktop, and the dock holds no Bravo.
        assertEquals(LauncherSettings.Favorites.CONTAINER_DESKTOP, ((ItemInfo) bravo.getTag()).container);
        assertTrue(tagged(launcher.getHotseatLayout(), "Bravo").isEmpty());
        // Bravo is still on the page exactly once, so the drop did not copy it.
        assertEquals(1, tagged(page, "Bravo").size());
    }

    /** On a tall phone the tray shows four rows: each tool's and app's label, two lines at most, fits its row. */
    @Test
    @Config(qualifiers = "w360dp-h740dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the labels' real text sizes
    public void trayLabelsFitTheirRows() {
        // The row count is a static field, so it is set before start and keeps its value for any
        // later test in the same run.
        EditModeTabHost.APPS_ROW_NUMS = 4; // a tall screen's rows (a shorter screen of an earlier test sets three)
        // The two-word label is long enough to test the two-line limit.
        Launcher launcher = start("Alpha", "Charlie Longname");
        menu(launcher, tagged(launcher.getWorkspace().getChildAt(0), "Alpha").get(0), 111);
        List<View> labels = new ArrayList<>();
        for (String title : new String[]{launcher.getString(R.string.toolbox_name), "Alpha", "Charlie Longname"}) {
            labels.addAll(tagged(launcher.findViewById(R.id.editmode_tabhost), title));
        }
        // One view each for the toolbox, Alpha and Charlie Longname; a missing or doubled label
        // changes this count.
        assertEquals(3, labels.size());
        for (View v : labels) {
            PagedViewIcon icon = (PagedViewIcon) v;
            // A label fits when its top compound padding plus its text layout's height is no
            // taller than the view; the message names the label that failed.
            assertTrue(icon.getText() + " is cut off", icon.getCompoundPaddingTop() + icon.getLayout().getHeight() <= icon.getHeight());
        }
    }
}
