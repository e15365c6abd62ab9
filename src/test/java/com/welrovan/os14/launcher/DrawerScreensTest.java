/*
 * Exercises the screens around the drawer: the hidden-apps grid behind the security settings, the
 * app chooser used for hiding and for adding to folders, and the app library past the last desktop
 * page with its category folders and search list. It also covers the folder colour and add-apps
 * buttons, the notification app chooser and the drawer's sort screen. Helpers build the
 * hidden-apps JSON, read the next activity started for a result, find an app's row in a chooser,
 * read the library's search list and open a folder holding one app. Tests install apps through
 * FolderTest and AppDrawerTest constants and idle the main looper with FolderTest.idle after
 * loader work.
 */
package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.welrovan.os14.launcher.hide.ABCChoseNotificationAppActivity;
import com.welrovan.os14.launcher.hide.HideAppsShowActivity;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.setting.pref.ABCDrawerSortingPrefActivity;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.graphics.Color;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {
    /**
     * Builds a one-entry JSON array for cn with user handle 0; for package p and class q it gives
     * [{"componentName":"p/q","userHandle":0}].
     */
    static String hidden(android.content.ComponentName cn) {
        return "[{\"componentName\":\"" + cn.flattenToString() + "\",\"userHandle\":0}]";
    }

    static Intent started(Activity from) {
        // Reads the intent of the next activity from started for a result; if none was started,
        // the .intent access throws a NullPointerException.
        return shadowOf(from).getNextStartedActivityForResult().intent;
    }

    static int indexOf(ABCChoseAppsActivity chooser, android.content.ComponentName cn) {
        // Linear scan of the chooser's app list; -1 means cn is not offered.
        for (int i = 0; i < chooser.mApps.size(); i++) if (chooser.mApps.get(i).componentName.equals(cn)) return i;
        return -1;
    }

    @Test
    public void hiddenAppsScreenListsTheHiddenAppsAndOpensOne() {
        FolderTest.install(FolderTest.MAIL, FolderTest.MAPS);
        LauncherSetting setting = LauncherSettingsRowsTest.settings();
        // Hides Maps and stores a pattern, so the security row first asks for an unlock.
        SettingData.setHideAppsJson(setting, hidden(FolderTest.MAPS), false);
        PreferenceManager.getDefaultSharedPreferences(setting).edit().putString("pref_common_change_unlock_pattern", "0123").commit();
        LauncherSettingsRowsTest.tap(setting, "pref_security");
        // Answers that unlock request with OK, which lets the security screen open.
        shadowOf(setting).receiveResult(started(setting), Activity.RESULT_OK, null);
        com.welrovan.os14.launcher.setting.pref.ABCCommonSecurityAndPrivacyPrefActivity security = LauncherSettingsRowsTest.open(
                com.welrovan.os14.launcher.setting.pref.ABCCommonSecurityAndPrivacyPrefActivity.class, setting);
        LauncherSettingsRowsTest.tap(security, "pref_hide_apps");
        HideAppsShowActivity screen = Robolectric.buildActivity(HideAppsShowActivity.class, started(security)).setup().get();
        assertTrue(HideAppsShowActivity.isHideAppsShow);
        // The hidden-apps grid is the content view's first child, and it must hold Maps alone.
        GridView grid = (GridView) ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, grid.getAdapter().getCount());
        TextView cell = (TextView) grid.getAdapter().getView(0, null, grid);
        assertEquals("Maps", cell.getText().toString());
        grid.performItemClick(cell, 0, 0);
        assertEquals(FolderTest.MAPS, shadowOf(screen).getNextStartedActivity().getComponent());
    }

    @Test
    public void chooserStartsWithTheGivenAppsTickedAndReturnsTheTickedOnes() {
        FolderTest.install(FolderTest.MAIL, FolderTest.MAPS, AppDrawerTest.NOTES);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // 33 is passed as the mode and must be readable back from the chooser.
        ABCChoseAppsActivity.startActivityForJsonResult(launcher, hidden(FolderTest.MAPS), "Hide apps", 33);
        ABCChoseAppsActivity chooser = Robolectric.buildActivity(ABCChoseAppsActivity.class, started(launcher)).setup().get();
        assertEquals(33, ABCChoseAppsActivity.getAppsMode(chooser));
        int mail = indexOf(chooser, FolderTest.MAIL), maps = indexOf(chooser, FolderTest.MAPS);
        // Apps named in the given JSON start ticked.
        assertTrue(chooser.mListView.isItemChecked(maps));
        chooser.mListView.performItemClick(null, mail, mail); // ticked now
        chooser.mListView.performItemClick(null, maps, maps); // unticked now
        chooser.mDoneButton.performClick();
        // The result JSON lists only the apps ticked at Done, so Mail replaces Maps.
        assertEquals(hidden(FolderTest.MAIL), shadowOf(chooser).getResultIntent().getStringExtra("intent_key_apps"));
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
    }

    @Test
    public void appLibraryShowsTheAppsInAFolderOfTheirCategoryAndSearchListsEveryApp() {
        FolderTest.install(FolderTest.MAIL, FolderTest.MAPS, AppDrawerTest.NOTES);
        // Only Maps is given a category here.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(FolderTest.MAPS.getPackageName())
                .applicationInfo.category = android.content.pm.ApplicationInfo.CATEGORY_MAPS;
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        FolderTest.idle();

        Workspace workspace = launcher.getWorkspace();
        workspace.setCurrentPage(workspace.getPageCount() - 1);
        // A right-to-left swipe from the last page opens the app library.
        LauncherSettingsRowsTest.swipe(workspace, workspace.getWidth() - 10, 200, 10, 200); // past the last page
        OSAppLibraryLayout library = launcher.mAppLibrary;
        assertEquals(android.view.View.VISIBLE, library.getVisibility());
        // Children 0 to 3 of mFolders are the Maps box, the maps category title, a box holding
        // Mail and Notes, and the Other title.
        android.view.ViewGroup box = (android.view.ViewGroup) library.mFolders.getChildAt(0);
        assertEquals(1, box.getChildCount());
        assertEquals(FolderTest.MAPS, ((ShortcutInfo) box.getChildAt(0).getTag()).getTargetComponent());
        assertEquals(android.content.pm.ApplicationInfo.getCategoryTitle(launcher, android.content.pm.ApplicationInfo.CATEGORY_MAPS).toString(),
                ((TextView) library.mFolders.getChildAt(1)).getText().toString());
        box = (android.view.ViewGroup) library.mFolders.getChildAt(2);
        assertEquals(FolderTest.MAIL, ((ShortcutInfo) box.getChildAt(0).getTag()).getTargetComponent());
        assertEquals(AppDrawerTest.NOTES, ((ShortcutInfo) box.getChildAt(1).getTag()).getTargetComponent());
        assertEquals(launcher.getString(R.string.app_library_other), ((TextView) library.mFolders.getChildAt(3)).getText().toString());
        // an app installed while the library shows joins its folder there
        FolderTest.install(new ComponentName("com.example.radio", "com.example.radio.Main"));
        org.robolectric.RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, android.net.Uri.parse("package:com.example.radio")));
        FolderTest.idle();
        FolderTest.idle();
        // Radio was given no category, so it must join the Other box at child 2, which grows from
        // 2 to 3 apps.
        assertEquals(3, ((android.view.ViewGroup) library.mFolders.getChildAt(2)).getChildCount());
        library.showSearch(true);
        java.util.List<ComponentName> found = searchApps(library);
        assertEquals(launcher.getModel().mBgAllAppsList.data.size() - 1, found.size()); // every app but the launcher itself
        // Search must list Mail before Maps, and Maps before Notes.
        assertTrue(found.indexOf(FolderTest.MAIL) < found.indexOf(FolderTest.MAPS));
        assertTrue(found.indexOf(FolderTest.MAPS) < found.indexOf(AppDrawerTest.NOTES));
    }

    /** A hidden app stays out of the app library's search list, as it stays out of its folders. */
    @Test
    public void appLibrarySearchLeavesOutHiddenApps() {
        FolderTest.install(FolderTest.MAIL, FolderTest.MAPS);
        // Hides Maps before the launcher starts.
        SettingData.setHideAppsJson(org.robolectric.RuntimeEnvironment.getApplication(), hidden(FolderTest.MAPS), false);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        FolderTest.idle();
        Workspace workspace = launcher.getWorkspace();
        workspace.setCurrentPage(workspace.getPageCount() - 1);
        LauncherSettingsRowsTest.swipe(workspace, workspace.getWidth() - 10, 200, 10, 200); // past the last page
        // Clicking the library's search bar shows the search list.
        launcher.mAppLibrary.mSearchBar.performClick(); // the library's search bar
        java.util.List<ComponentName> found = searchApps(launcher.mAppLibrary);
        assertTrue(found.toString(), found.contains(FolderTest.MAIL) && !found.contains(FolderTest.MAPS));
        launcher.onBackPressed(); // back to the folder boxes
        assertTrue(!launcher.mAppLibrary.isSearchShown());
    }

    /** A long-press and lift on an app in the open library leaves its menu; Hide app takes it out of the library, its search and the drawer. */
    @Test
    public void hideAppFromTheOpenLibraryTakesItOutOfTheLibraryAndTheDrawer() {
        FolderTest.install(FolderTest.MAIL, FolderTest.MAPS);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        FolderTest.idle();
        Workspace workspace = launcher.getWorkspace();
        workspace.setCurrentPage(workspace.getPageCount() - 1);
        LauncherSettingsRowsTest.swipe(workspace, workspace.getWidth() - 10, 200, 10, 200); // past the last page
        FolderTest.idle();
        // The menu's lift must not move Maps on the desktop, so its desktop count is kept for
        // comparison.
        int onDesktop = EditTrayTest.tagged(workspace, "Maps").size();
        EditTrayTest.menu(launcher, EditTrayTest.tagged(launcher.mAppLibrary.mFolders, "Maps").get(0), 114); // Hide app
        assertEquals(onDesktop, EditTrayTest.tagged(workspace, "Maps").size()); // the lift moved nothing
        assertTrue(EditTrayTest.tagged(launcher.mAppLibrary.mFolders, "Maps").isEmpty());
        launcher.mAppLibrary.mSearchBar.performClick();
        java.util.List<ComponentName> found = searchApps(launcher.mAppLibrary);
        assertTrue(found.toString(), found.contains(FolderTest.MAIL) && !found.contains(FolderTest.MAPS));
        // The drawer opened afterwards must not show Maps either.
        for (AppInfo app : DrawerSettingsTest.openDrawer(launcher).mAppsCustomizePane.getShownApps()) {
            assertTrue(!FolderTest.MAPS.equals(app.componentName));
        }
    }

    /** The apps of the app library's search list, in its order. */
    static java.util.List<ComponentName> searchApps(OSAppLibraryLayout library) {
        java.util.List<ComponentName> found = new java.util.ArrayList<>();
        // Each child of the search list must carry a ShortcutInfo tag, whose target component is
        // read.
        for (int i = 0; i < library.mSearchList.getChildCount(); i++) {
            found.add(((ShortcutInfo) library.mSearchList.getChildAt(i).getTag()).getTargetComponent());
        }
        return found;
    }

    /**
     * Saves a folder titled Work on desktop screen 1 at 3,3 with one shortcut for app inside it.
     * It then reloads, taps the folder's icon and returns the folder the workspace has open.
     */
    static Folder openFolderWith(Launcher launcher, ComponentName app) {
        FolderInfo folder = new FolderInfo();
        folder.title = "Work";
        LauncherModel.addItemToDatabase(launcher, folder, LauncherSettings.Favorites.CONTAINER_DESKTOP, 1, 3, 3);
        // folder.id, filled by the first save, is the shortcut's container, and the shortcut sits
        // at 0,0.
        LauncherModel.addItemToDatabase(launcher, new ShortcutInfo(app, LauncherAppState.getInstance(launcher).getIconCache()), folder.id, 0, 0, 0);
        FolderTest.idle();
        // Reloading binds the saved folder and its shortcut so that the folder icon can be found.
        launcher.getModel().startLoader();
        FolderTest.idle();
        FolderTest.findFolderIcon(launcher, folder.id).performClick();
        FolderTest.idle();
        return launcher.getWorkspace().openFolder;
    }

    @Test
    public void folderTakesTheAppsPickedOnItsAddAppsScreenUnlessTheDesktopIsLocked() {
        FolderTest.install(FolderTest.MAIL, FolderTest.MAPS, AppDrawerTest.NOTES);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        FolderTest.idle();
        Folder folder = openFolderWith(launcher, FolderTest.MAPS);
        // With the desktop locked, the add-apps button must start nothing.
        PreferenceManager.getDefaultSharedPreferences(launcher).edit().putBoolean("pref_desktop_lock_desktop", true).commit();
        folder.findViewById(R.id.folder_add_apps).performClick();
        assertEquals(null, shadowOf(launcher).getNextStartedActivityForResult());
        // Unlocking lets the same button start the chooser for a result.
        PreferenceManager.getDefaultSharedPreferences(launcher).edit().putBoolean("pref_desktop_lock_desktop", false).commit();

        folder.findViewById(R.id.folder_add_apps).performClick();
        Intent request = started(launcher);
        ABCChoseAppsActivity chooser = Robolectric.buildActivity(ABCChoseAppsActivity.class, request).setup().get();
        assertEquals(-1, indexOf(chooser, FolderTest.MAPS)); // the folder's own app is not offered
        // Ticks Notes and finishes the chooser, then the result goes back to the launcher.
        int notes = indexOf(chooser, AppDrawerTest.NOTES);
        chooser.mListView.performItemClick(null, notes, notes);
        chooser.mDoneButton.performClick();
        shadowOf(launcher).receiveResult(request, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        FolderTest.idle();
        // The open folder now holds Maps and Notes. After a reload the model's folder must hold
        // both too, so the addition reached the database.
        assertEquals(2, folder.mContent.getItemCount());
        launcher.getModel().startLoader();
        FolderTest.idle();
        assertEquals(2, LauncherModel.sBgDataModel.folders.get(folder.mInfo.id).contents.size());
    }

    @Test
    public void folderColourPickerSavesTheColourItOpensWith() {
        FolderTest.install(FolderTest.MAIL);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        FolderTest.idle();
        Folder folder = openFolderWith(launcher, FolderTest.MAIL);
        // Remembers the colour in use before the picker opens.
        int before = SettingData.getFolderBackgroundColor(launcher);
        // Opening the picker and confirming it unchanged saves the colour it opened with.
        folder.findViewById(R.id.folder_color).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FolderTest.idle();
        // The saved colour keeps before's red, green and blue but has alpha 51, that is 20% of
        // 255.
        assertEquals(Color.argb(51, Color.red(before), Color.green(before), Color.blue(before)),
                SettingData.getFolderBackgroundColor(launcher));
    }

    @Test
    public void notificationAppChooserSavesTheTickedPackagesAndTurnsTheCountOn() {
        FolderTest.install(FolderTest.MAIL, FolderTest.MAPS);
        LauncherSetting setting = LauncherSettingsRowsTest.settings();
        // Mail's package is stored as ticked, with each package followed by a semicolon.
        PreferenceManager.getDefaultSharedPreferences(setting).edit().putString("pref_more_unread_gmail_count_string", "com.example.mail;").commit();
        LauncherSettingsRowsTest.tap(setting, "pref_more_unread_gmail_count");
        ABCChoseNotificationAppActivity chooser = LauncherSettingsRowsTest.open(ABCChoseNotificationAppActivity.class, setting);
        assertTrue(chooser.mListView.isItemChecked(indexOf(chooser, FolderTest.MAIL)));
        int maps = indexOf(chooser, FolderTest.MAPS);
        chooser.mListView.performItemClick(null, maps, maps);
        android.view.ViewGroup root = (android.view.ViewGroup) chooser.mListView.getParent();
        // The last child of the list's parent acts as the Done control.
        root.getChildAt(root.getChildCount() - 1).performClick();
        // Gmail's read permission is asked first; the screen closes on the answer
        assertEquals(202302, shadowOf(chooser).getLastRequestedPermission().requestCode);
        // Answers the permission request with empty arrays, after which the screen saves and
        // closes.
        chooser.onRequestPermissionsResult(202302, new String[0], new int[0]);
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(setting);
        // Mail then Maps, each with its trailing semicolon, and the count row is switched on.
        assertEquals("com.example.mail;com.example.maps;", prefs.getString("pref_more_unread_gmail_count_string", ""));
        assertTrue(prefs.getBoolean("pref_more_unread_gmail_count", false));
        assertTrue(chooser.isFinishing());
    }

    /** The sort screen turned (recreated with its saved state) still shows its sort list once. */
    @Test
    public void sortScreenShowsOneListAfterItTurns() {
        LauncherSetting setting = LauncherSettingsRowsTest.settings();
        LauncherSettingsRowsTest.tap(setting, "pref_drawer");
        ABCDrawerPrefActivity drawer = LauncherSettingsRowsTest.open(ABCDrawerPrefActivity.class, setting);
        LauncherSettingsRowsTest.tap(drawer, "pref_apps_sort_new_second");
        org.robolectric.android.controller.ActivityController<ABCDrawerSortingPrefActivity> screen =
                Robolectric.buildActivity(ABCDrawerSortingPrefActivity.class, shadowOf(drawer).getNextStartedActivity()).setup();
        // recreate rebuilds the screen from its saved state, and the container must still hold a
        // single list.
        screen.recreate();
        assertEquals(1, ((android.view.ViewGroup) screen.get().findViewById(R.id.drawer_sort_pref_container)).getChildCount());
        FolderTest.idle();
    }

    /** The drawer settings' sort row opens the sort screen, whose white title stands out from the bar behind it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sortScreenTitleIsReadable() {
        LauncherSetting setting = LauncherSettingsRowsTest.settings();
        LauncherSettingsRowsTest.tap(setting, "pref_drawer");
        ABCDrawerPrefActivity drawer = LauncherSettingsRowsTest.open(ABCDrawerPrefActivity.class, setting);
        LauncherSettingsRowsTest.tap(drawer, "pref_apps_sort_new_second");
        ABCDrawerSortingPrefActivity screen = LauncherSettingsRowsTest.open(ABCDrawerSortingPrefActivity.class, drawer);
        android.view.View window = screen.getWindow().getDecorView();
        // Native graphics mode lets the decor view be drawn into a real ARGB bitmap whose pixels
        // can be sampled.
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        window.draw(new android.graphics.Canvas(drawn));
        androidx.appcompat.widget.Toolbar bar = screen.findViewById(R.id.toolbar);
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        // Samples the pixel 2 px inside the toolbar's right end, at half its height.
        int behind = drawn.getPixel(at[0] + bar.getWidth() - 2, at[1] + bar.getHeight() / 2);
        // White against that pixel must reach a contrast ratio of at least 4.5.
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(Color.WHITE, behind) >= 4.5);
        assertEquals(Color.WHITE, ((TextView) bar.getChildAt(0)).getCurrentTextColor());
        FolderTest.idle();
    }
}
