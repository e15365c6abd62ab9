/*
 * Robolectric tests of desktop folders: opening, renaming, dragging an app out, dropping one on
 * remove, closing with Back, and taps inside and outside. install registers launchable activities
 * with readable labels. desktopFolder starts a launcher, stores a folder at cell (3, 3) of screen
 * 1 with its apps ranked in argument order, reloads, and returns the bound icon. The gesture
 * helpers send touches through the drag layer, using QuickActionMenuTest.touch, or through the
 * window's decor view, and idle after each one. The model's static data and worker thread carry
 * over between the steps of a test.
 */
package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FolderTest {
    public static final ComponentName MAIL = new ComponentName("com.example.mail", "com.example.mail.Main");
    static final ComponentName MAPS = new ComponentName("com.example.maps", "com.example.maps.Main");

    /**
     * idleFor advances the main clock by one second, so delayed posts due within it also run. The
     * pickUp long press relies on this.
     */
    static void idle() {
        shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    public static void install(ComponentName... apps) {
        // ACTION_MAIN with CATEGORY_LAUNCHER is the filter a launcher queries for app entries, so
        // each activity is listed as an app.
        IntentFilter launchable = new IntentFilter(Intent.ACTION_MAIN);
        launchable.addCategory(Intent.CATEGORY_LAUNCHER);
        for (ComponentName cn : apps) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(cn);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(cn, launchable);
            // labelled after the package's last part: "mail" -> "Mail"
            String name = cn.getPackageName().substring(cn.getPackageName().lastIndexOf('.') + 1);
            try {
                ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(cn, 0);
                // The label becomes the last package part with its first letter upper-cased, e.g.
                // "maps" gives "Maps". It is used as a non-localized label, so no resources are
                // needed.
                info.nonLocalizedLabel = Character.toUpperCase(name.charAt(0)) + name.substring(1);
                shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(info);
            } catch (PackageManager.NameNotFoundException e) {
                // The activity was added just above, so a missing one is a setup failure and is
                // raised as an AssertionError.
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Scans every container's direct children and returns the first FolderIcon whose folder id
     * matches, or null when none is bound.
     */
    static FolderIcon findFolderIcon(Launcher launcher, long id) {
        for (ShortcutAndWidgetContainer c : launcher.getWorkspace().getAllShortcutAndWidgetContainers()) {
            for (int i = 0; i < c.getChildCount(); i++) {
                View v = c.getChildAt(i);
                if (v instanceof FolderIcon && ((FolderIcon) v).getFolderInfo().id == id) return (FolderIcon) v;
            }
        }
        return null;
    }

    /** Starts the launcher with apps installed and, at cell (3, 3) of screen 1, a desktop folder title of apps in that order: its icon. */
    static FolderIcon desktopFolder(String title, ComponentName... apps) {
        install(apps);
        // The launcher is built before the folder is written, so the reload below is needed before
        // the folder shows.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        IconCache iconCache = LauncherAppState.getInstance(launcher).getIconCache();
        FolderInfo folder = new FolderInfo();
        folder.title = title;
        // The folder is stored before its apps, because the apps name folder.id as their
        // container.
        LauncherModel.addItemToDatabase(launcher, folder, LauncherSettings.Favorites.CONTAINER_DESKTOP, 1, 3, 3);
        for (int i = 0; i < apps.length; i++) {
            ShortcutInfo item = new ShortcutInfo(apps[i], iconCache);
            // Rank and cellX both follow argument order, so the first app given is item 0 when the
            // folder opens.
            item.rank = i;
            LauncherModel.addItemToDatabase(launcher, item, folder.id, 0, i, 0);
        }
        idle();
        // startLoader rebinds the workspace from the database, which creates the FolderIcon looked
        // up next.
        launcher.getModel().startLoader();
        idle();
        return findFolderIcon(launcher, folder.id);
    }

    @Test
    public void desktopFolderShowsOpensWithItsAppsAndKeepsItsNewName() {
        FolderIcon icon = desktopFolder("Work", MAPS, MAIL);
        Launcher launcher = (Launcher) icon.getContext();
        FolderInfo folder = icon.getFolderInfo();
        assertEquals("Work", icon.mFolderName.getText().toString());
        icon.performClick();
        idle();
        Folder open = launcher.getWorkspace().openFolder;
        // An open folder is a child of the drag layer, not of the page.
        assertSame(launcher.getDragLayer(), open.getParent());
        assertEquals(2, open.mContent.getItemCount());
        assertEquals(MAPS, ((ShortcutInfo) open.mContent.getItemAt(0).getTag()).getTargetComponent());

        open.mFolderName.setText("Games");
        // The name is committed through the IME "done" action, with no key event.
        open.onEditorAction(open.mFolderName, EditorInfo.IME_ACTION_DONE, null);
        launcher.closeFolder();
        idle();
        assertNull(open.getParent());
        assertNull(launcher.getWorkspace().openFolder);

        // The title is read back after a reload, so it must have been stored and not just shown.
        launcher.getModel().startLoader();
        idle();
        assertEquals("Games", LauncherModel.sBgDataModel.folders.get(folder.id).title.toString());
        assertEquals("Games", ((TextView) findFolderIcon(launcher, folder.id).mFolderName).getText().toString());
    }

    @Test
    public void appDraggedOutOfAnOpenFolderLeavesItsContentsIconAndOpenedFolder() {
        ComponentName quill = new ComponentName("com.example.quill", "com.example.quill.Main");
        ComponentName tulip = new ComponentName("com.example.tulip", "com.example.tulip.Main");
        FolderIcon icon = desktopFolder("Tools", quill, tulip);
        Launcher launcher = (Launcher) icon.getContext();
        tap(launcher, icon);
        View quillView = launcher.getWorkspace().openFolder.mContent.getItemAt(0);
        assertEquals(quill, ((ShortcutInfo) quillView.getTag()).getTargetComponent());

        CellLayout page = (CellLayout) launcher.getWorkspace().getChildAt(0);
        pickUp(launcher, quillView);
        // The drop lands on the free cell (3, 1). The dragged view is reparented into the page's
        // container, and its tag holds the new cell.
        carryOutOfOpenFolder(launcher);
        assertSame(page.getShortcutsAndWidgets(), quillView.getParent());
        assertEquals(List.of(3, 1), List.of(((ItemInfo) quillView.getTag()).cellX, ((ItemInfo) quillView.getTag()).cellY));

        assertEquals(List.of(tulip), openedAgain(launcher, icon));
        assertEquals(List.of(tulip), icon.getFolderInfo().contents.stream().map(ShortcutInfo::getTargetComponent).toList());
        // The folder's preview drops to the one app still inside.
        assertEquals(1, icon.mPreview.icons.size());
    }

    @Test
    public void appOfAnOpenFolderDroppedOnRemoveLeavesTheFolder() {
        ComponentName lark = new ComponentName("com.example.lark", "com.example.lark.Main"), opal = new ComponentName("com.example.opal", "com.example.opal.Main");
        FolderIcon icon = desktopFolder("Misc", lark, opal);
        Launcher launcher = (Launcher) icon.getContext();
        tap(launcher, icon);
        pickUp(launcher, launcher.getWorkspace().openFolder.mContent.getItemAt(0));
        Rect remove = new Rect();
        // The drop point is the centre of the remove target's text, in drag-layer coordinates.
        launcher.getDragLayer().getDescendantCoordRectRelativeToSelf(launcher.findViewById(R.id.delete_target_text), remove);
        carryTo(launcher, remove.centerX(), remove.centerY());
        assertEquals(List.of(opal), openedAgain(launcher, icon));
    }

    /** Work (Maps, Mail) opened on the desktop: Back closes it, and the launcher stays. */
    @Test
    public void backClosesAnOpenFolder() {
        FolderIcon icon = desktopFolder("Work", MAPS, MAIL);
        Launcher launcher = (Launcher) icon.getContext();
        tap(launcher, icon);
        Folder open = launcher.getWorkspace().openFolder;
        View window = launcher.getWindow().getDecorView();
        // Back is sent as a down followed by an up, as a real key press would be.
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertNull(open.getParent());
        assertNull(launcher.getWorkspace().openFolder);
        // The launcher must not finish, since Back is consumed by closing the folder.
        assertFalse(launcher.isFinishing());
    }

    /** Past the terms, through the launcher's window: a tap on the desktop beside the open Work closes it; opened again, a tap on Maps in it starts Maps. */
    @Test
    public void aTapOutsideAnOpenFolderClosesItAndATapInsideStartsItsApp() {
        FolderIcon icon = desktopFolder("Work", MAPS, MAIL);
        Launcher launcher = (Launcher) icon.getContext();
        long t = SystemClock.uptimeMillis();
        // A single release is sent straight to the go view of mChayeLoadingLayout, at (10, 10) in
        // that view's own coordinates.
        launcher.mChayeLoadingLayout.findViewById(R.id.go).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
        tapInWindow(launcher, icon);
        Folder open = launcher.getWorkspace().openFolder;
        Rect panel = new Rect();
        open.getHitRect(panel);
        // The hit rect is in drag-layer coordinates. The tap lands halfway between the drag
        // layer's left edge and the panel, at the panel's vertical centre; with panel.left 200
        // that is x = 100.
        tapInWindow(launcher, launcher.getDragLayer(), panel.left / 2, panel.centerY());
        assertNull(open.getParent());
        assertNull(launcher.getWorkspace().openFolder);

        tapInWindow(launcher, icon);
        while (shadowOf(launcher).getNextStartedActivity() != null) ; // the terms' guide screens
        tapInWindow(launcher, launcher.getWorkspace().openFolder.mContent.getItemAt(0));
        assertEquals(MAPS, shadowOf(launcher).getNextStartedActivity().getComponent());
    }

    /** A short tap at (x, y) of v, or at v's centre, as the launcher's window gets it. */
    static void tapInWindow(Launcher launcher, View v, int... xy) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // With no xy given, the tap hits v's centre; e.g. v at window (40, 300), 80 wide and 100
        // high, gives (80, 350). A given xy is taken relative to v's top-left corner.
        int x = at[0] + (xy.length > 0 ? xy[0] : v.getWidth() / 2), y = at[1] + (xy.length > 0 ? xy[1] : v.getHeight() / 2);
        View window = launcher.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        // Dispatching through the decor view lets every view above v see the events, as with real
        // input.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The long-press on v, through the launcher's window: v's item is picked up. */
    public static void pickUp(Launcher launcher, View v) {
        Rect r = new Rect();
        launcher.getDragLayer().getDescendantCoordRectRelativeToSelf(v, r);
        // Only a down is sent. The one-second idle lets the long-press timeout pass while the
        // finger stays down, which starts the drag.
        QuickActionMenuTest.touch(launcher, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY());
        idle();
    }

    /** The picked-up item carried to (x, y) of the drag layer and let go there. */
    public static void carryTo(Launcher launcher, float x, float y) {
        // A move, then a release at the same point, with no new down, continuing the drag begun by
        // pickUp.
        QuickActionMenuTest.touch(launcher, MotionEvent.ACTION_MOVE, x, y);
        QuickActionMenuTest.touch(launcher, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    /** The picked-up item carried to the desktop's free cell (3, 1) of the first page, right of an open folder (row 0 lies under the remove bar). */
    public static void carryOutOfOpenFolder(Launcher launcher) {
        CellLayout page = (CellLayout) launcher.getWorkspace().getChildAt(0);
        Rect to = new Rect();
        launcher.getDragLayer().getDescendantCoordRectRelativeToSelf(page, to);
        // x is 4 px inside the right edge of the page's content, in the last column. y is 1.5 cell
        // heights below the content's top, the centre of row 1; with r.top 100, padding 20 and
        // mCellHeight 200, y = 420.
        carryTo(launcher, to.right - page.getPaddingRight() - 4, to.top + page.getPaddingTop() + page.mCellHeight * 1.5f);
    }

    /** The apps of icon's folder, closed and opened again by a tap, as it shows them. */
    public static List<ComponentName> openedAgain(Launcher launcher, FolderIcon icon) {
        // The folder is closed first, so the tap opens it again and shows what the folder now
        // holds.
        launcher.closeFolder();
        idle();
        tap(launcher, icon);
        // Items are read in reading order, not child order, so the returned list matches what the
        // user sees.
        return launcher.getWorkspace().openFolder.getItemsInReadingOrder().stream().map(v -> ((ShortcutInfo) v.getTag()).getTargetComponent()).toList();
    }

    /** A short tap at v's centre, through the launcher's window. */
    public static void tap(Launcher launcher, View v) {
        Rect r = new Rect();
        launcher.getDragLayer().getDescendantCoordRectRelativeToSelf(v, r);
        QuickActionMenuTest.touch(launcher, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY());
        // Down and up are sent with no idle between them, so no long press can start.
        QuickActionMenuTest.touch(launcher, MotionEvent.ACTION_UP, r.centerX(), r.centerY());
        idle();
    }
}
