/*
 * Checks the launcher's loader against a shadow package manager holding three launchable
 * activities. The first test starts the Launcher, checks the all-apps list and the first-start
 * desktop and dock, then deletes one shortcut, adds a folder, reloads and checks that both changes
 * survived. The second test writes one folder row straight through the content provider with a
 * chosen id, between two folders saved through the model, and checks after a reload that all three
 * exist. Both tests call idle() after each step so queued work on both loopers has run before the
 * next assertion.
 */
package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LauncherModelTest {
    /**
     * These components are compared by equality against what the loader produced, so their package
     * and class must match what gets registered below.
     */
    private static final ComponentName MAIL = new ComponentName("com.example.mail", "com.example.mail.Main");
    private static final ComponentName MAPS = new ComponentName("com.example.maps", "com.example.maps.Main");
    private static final ComponentName NOTES = new ComponentName("com.example.notes", "com.example.notes.Main");

    private static void idle() {
        // The worker looper is drained first, so any main-thread callbacks it posts are queued in
        // time for the second drain.
        shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<ComponentName> components(List<? extends ItemInfo> items) {
        // The order of the source list is kept, so indexOf on the result is also an index into the
        // source list, as used below.
        List<ComponentName> result = new ArrayList<>();
        for (ItemInfo info : items) result.add(info.getTargetComponent());
        return result;
    }

    @Test
    public void launcherStartLoadsInstalledAppsAndStoredItemsSurviveReload() throws Exception {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // An ACTION_MAIN filter with CATEGORY_LAUNCHER is what makes an activity count as a
        // launchable app.
        IntentFilter launchable = new IntentFilter(Intent.ACTION_MAIN);
        launchable.addCategory(Intent.CATEGORY_LAUNCHER);
        for (ComponentName cn : new ComponentName[]{MAIL, MAPS, NOTES}) {
            pm.addActivityIfNotPresent(cn);
            pm.addIntentFilterForActivity(cn, launchable);
        }

        // the dock's default phone app (a setting) goes to the dock on first start
        Utilities.getPrefs(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_notification_dock_default_phone_com", "com.example.mail;com.other").apply();

        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        LauncherModel model = LauncherAppState.getInstance(launcher).getModel();
        // containsAll rather than equality, because the list may hold other apps as well.
        assertTrue(components(model.mBgAllAppsList.data).containsAll(List.of(MAIL, MAPS, NOTES)));
        // first start: every app but the launcher itself gets a desktop shortcut
        List<ComponentName> desktop = components(LauncherModel.sBgDataModel.workspaceItems);
        assertTrue(desktop.containsAll(List.of(MAIL, MAPS, NOTES)));
        assertFalse(desktop.contains(new ComponentName(launcher, Launcher.class)));
        // The preference value begins with MAIL's package, and the test expects that app in the
        // hotseat while NOTES stays on the desktop.
        assertEquals(LauncherSettings.Favorites.CONTAINER_HOTSEAT,
                LauncherModel.sBgDataModel.workspaceItems.get(desktop.indexOf(MAIL)).container);
        assertEquals(LauncherSettings.Favorites.CONTAINER_DESKTOP,
                LauncherModel.sBgDataModel.workspaceItems.get(desktop.indexOf(NOTES)).container);

        ItemInfo maps = LauncherModel.sBgDataModel.workspaceItems.get(desktop.indexOf(MAPS));
        LauncherModel.deleteItemFromDatabase(launcher, maps);
        FolderInfo folder = new FolderInfo();
        folder.title = "Work";
        LauncherModel.addItemToDatabase(launcher, folder, LauncherSettings.Favorites.CONTAINER_DESKTOP, 2, 1, 3);
        // Drains both loopers so work queued by the delete and the add has run before the reload.
        idle();

        model.startLoader();
        idle();
        desktop = components(LauncherModel.sBgDataModel.workspaceItems);
        // The reload must not bring back the deleted MAPS shortcut, even though MAPS is still
        // installed.
        assertFalse(desktop.contains(MAPS));
        assertTrue(desktop.containsAll(List.of(MAIL, NOTES)));
        FolderInfo stored = LauncherModel.sBgDataModel.folders.get(folder.id);
        assertEquals("Work", stored.title.toString());
        // These match the screen (2) and cellY (3) passed to addItemToDatabase above.
        assertEquals(2, stored.screenId);
        assertEquals(3, stored.cellY);
        // A separate instance shows the folder was rebuilt from storage, not kept from the first
        // load.
        assertTrue(stored != folder);
    }

    /** A row stored with its own id (as an import writes it) keeps that id, and the next new item takes a later one: all three folders stay. */
    @Test
    public void rowStoredWithItsOwnIdLeavesTheNextNewItemItsOwnRow() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        FolderInfo work = new FolderInfo();
        work.title = "Work";
        LauncherModel.addItemToDatabase(launcher, work, LauncherSettings.Favorites.CONTAINER_DESKTOP, 1, 0, 0);
        idle();
        FolderInfo games = new FolderInfo();
        games.title = "Games";
        games.container = LauncherSettings.Favorites.CONTAINER_DESKTOP;
        games.screenId = 1;
        games.cellX = 1;
        android.content.ContentValues row = new android.content.ContentValues();
        games.onAddToDatabase(row);
        // The row bypasses the model and takes the id right after Work's: if Work got 7, Games is
        // stored as 8, so Tools must get 9 or later or its row would clash.
        row.put(LauncherSettings.Favorites._ID, work.id + 1);
        launcher.getContentResolver().insert(LauncherSettings.Favorites.CONTENT_URI, row);
        FolderInfo tools = new FolderInfo();
        tools.title = "Tools";
        // Tools goes in cell 2 of screen 1, beside Work (cell 0) and Games (cell 1).
        LauncherModel.addItemToDatabase(launcher, tools, LauncherSettings.Favorites.CONTAINER_DESKTOP, 1, 2, 0);
        idle();

        launcher.getModel().startLoader();
        idle();
        List<String> titles = new ArrayList<>();
        // String.valueOf turns a null title into "null" instead of throwing.
        for (FolderInfo folder : LauncherModel.sBgDataModel.folders) titles.add(String.valueOf(folder.title));
        assertTrue(titles.toString(), titles.containsAll(List.of("Work", "Games", "Tools")));
    }
}
