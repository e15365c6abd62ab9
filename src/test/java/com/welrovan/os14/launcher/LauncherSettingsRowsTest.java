/*
 * Exercises the launcher's settings end to end, reaching them as a user would. A long-press on the
 * desktop's first page opens the chooser, whose settings button opens LauncherSetting, whose rows
 * open sub-screens, dialogs or other activities. The static helpers chain together: launcher()
 * starts a launcher with one app, chooser() long-presses its first page, settings() clicks through
 * to LauncherSetting, and tap() and open() click a row and build the activity it started. The
 * tests then check what each change writes to SettingData or shared preferences and how the
 * launcher, its drawer or a fresh DeviceProfile reads it back.
 */
package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.preference.TwoStatePreference;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.welrovan.os14.draggablegridviewpager.DraggableGridViewPagerTestActivity;
import com.welrovan.os14.launcher.gesture.AppChooserActivity;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.setting.pref.ABCCommonSecurityAndPrivacyPrefActivity;
import com.welrovan.os14.launcher.setting.pref.ABCDesktopScreenManagementPrefActivity;
import com.welrovan.os14.launcher.setting.pref.ABCDrawerSortingPrefActivity;
import com.welrovan.os14.launcher.setting.pref.DesktopPrefActivity;
import com.welrovan.os14.launcher.setting.pref.DrawerSortPreference;
import com.welrovan.os14.launcher.setting.pref.LibrarySettingActivity;
import com.welrovan.theme.store.SimpleStoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.List;

/** The launcher's settings as a user reaches them: the chooser over the desktop, the rows and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class LauncherSettingsRowsTest {
    /** Taps the row of key in screen (the settings screen or a sub-screen shown as its dialog). */
    public static void tap(PreferenceActivity activity, PreferenceScreen screen, String key) {
        // The row is looked up by key across the whole activity, then matched by identity against
        // the items of screen's root adapter, which are only that screen's direct rows. If key is
        // not a direct row of screen, nothing is clicked and no error is raised.
        Preference row = activity.findPreference(key);
        for (int i = 0; i < screen.getRootAdapter().getCount(); i++) {
            // onItemClick gets a null parent and view and the index as both position and id, the
            // same call the screen's list makes when a row is tapped.
            if (screen.getRootAdapter().getItem(i) == row) screen.onItemClick(null, null, i, i);
        }
    }

    public static void tap(PreferenceActivity activity, String key) {
        tap(activity, activity.getPreferenceScreen(), key);
    }

    /**
     * Takes the next intent that from started, asserts it names type, then builds, creates and
     * resumes that activity with it. getNextStartedActivity removes the intent from the queue, so
     * each started activity can be opened once, and later checks see the one after it.
     */
    public static <T extends Activity> T open(Class<T> type, Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    public static LauncherSetting settings() {
        return settings(launcher());
    }

    /**
     * Taking the launcher as a parameter lets a test keep a launcher it built itself and check it
     * after the settings act on it.
     */
    public static LauncherSetting settings(Launcher launcher) {
        SettingChooseActivity choose = chooser(launcher);
        // The chooser's settings button starts LauncherSetting, which open() then finds and
        // builds.
        choose.findViewById(R.id.launcher_setting_button).performClick();
        return open(LauncherSetting.class, choose);
    }

    /** A launcher whose desktop has an app (so its first page). */
    public static Launcher launcher() {
        FolderTest.install(FolderTest.MAIL);
        return Robolectric.buildActivity(Launcher.class).setup().get();
    }

    /** The chooser that a long-press on an empty spot of the launcher's first page opens (request 616). */
    public static SettingChooseActivity chooser(Launcher launcher) {
        // The idle runs first so that the launcher's queued startup work is done before its first
        // page is looked up and long-pressed.
        FolderTest.idle();
        CellLayout page = (CellLayout) launcher.getWorkspace().getChildAt(0);
        page.performLongClick();
        // The chooser is started for a result, so it is taken from the for-result queue. Its
        // request code is checked before it is built from the same intent.
        ShadowActivity.IntentForResult chooser = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(616, chooser.requestCode);
        return Robolectric.buildActivity(SettingChooseActivity.class, chooser.intent).setup().get();
    }

    @Test
    public void aLongPressOnTheDesktopLeadsToTheSettingsWhoseRowsOpenTheirScreens() {
        LauncherSetting setting = settings();
        tap(setting, "pref_store");
        assertEquals(SimpleStoreActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        tap(setting, "pref_library");
        // The library row opens its own activity, whose rows are tapped the same way as the
        // settings' rows.
        LibrarySettingActivity library = open(LibrarySettingActivity.class, setting);
        // The app library switch sits in the app_library sub-screen, so it is tapped through that
        // screen. After this one tap the saved setting reads false.
        tap(library, (PreferenceScreen) library.findPreference("app_library"), "pref_app_library");
        assertFalse(SettingData.getAppLibraryEnable(library));
        tap(library, "drawer");
        open(ABCDrawerPrefActivity.class, library);
        // The settings activity stays usable after each open(), so its other rows can be tapped in
        // turn.
        tap(setting, "pref_desktop_screen_management");
        ABCDesktopScreenManagementPrefActivity screens = open(ABCDesktopScreenManagementPrefActivity.class, setting);
        tap(screens, "pref_desktop_how_to_add_desktop");
        // The how-to row's dialog shows the row's summary string as its message.
        assertEquals(screens.getString(R.string.pref_desktop_how_to_add_desktop_summary),
                ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        tap(setting, "pref_rate");
        // The rate row's intent carries the app's own package name in its data.
        assertTrue(shadowOf(setting).getNextStartedActivity().getDataString().contains(setting.getPackageName()));
        // Each pair is a row key and the class name of the activity that row must start. The key
        // is passed as the assertion message, so a failure names the row.
        String[][] rowScreens = {{"pref_badge_apps", "com.welrovan.os14.launcher.notificationbadge.DefaultBadgeAppsActivity"},
                {"pref_audio_apps", "settings.AllSupportAudioAppActivity"}, {"pref_feedback", "com.example.feedback_client.MainActivity"}, {"pref_help", "com.welrovan.os14.launcher.util.HelpActivity"},
                {"pref_sidebar", "com.welrovan.os14.slidingmenu.custom.SidebarEditActivity"},
                {"pref_search_style", "com.welrovan.os14.launcher.SearchStyleActivity"}, {"pref_display", "com.welrovan.os14.launcher.setting.pref.DisplayPreActivity"}};
        for (String[] rowScreen : rowScreens) {
            tap(setting, rowScreen[0]);
            assertEquals(rowScreen[0], rowScreen[1], shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        }
        tap(setting, "pref_set_default_launcher");
        // The default launcher row opens the system's home settings by action, not by a class.
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(setting).getNextStartedActivity().getAction());
    }

    /** Taps the prime screen's row, which opens the settings on their part (a sub-screen shown as its dialog). */
    static LauncherSetting openFromPrime(ABCPrimeFeaturesPrefActivity prime, String row, String part) {
        tap(prime, row);
        LauncherSetting setting = open(LauncherSetting.class, prime);
        // The main looper is idled before the check so that any step the settings posted to open
        // the requested part has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((PreferenceScreen) setting.findPreference(part)).getDialog().isShowing());
        return setting;
    }

    @Test
    public void primeDockAndFolderRowsOpenTheirPartOfTheSettings() {
        LauncherSetting setting = settings();
        tap(setting, "pref_prime");
        ABCPrimeFeaturesPrefActivity prime = open(ABCPrimeFeaturesPrefActivity.class, setting);
        // The prime screen stays usable after this, and it is tapped again below. Each tap starts
        // a new LauncherSetting.
        LauncherSetting dockSetting = openFromPrime(prime, "pref_prime_features_dock", "dock");
        tap(dockSetting, (PreferenceScreen) dockSetting.findPreference("dock"), "pref_dock_bg");
        assertEquals("com.welrovan.os14.launcher.setting.dock.DockBgSettingActivity",
                shadowOf(dockSetting).getNextStartedActivity().getComponent().getClassName());
        tap(dockSetting, (PreferenceScreen) dockSetting.findPreference("dock"), "pref_dock_icon_size");
        androidx.appcompat.app.AlertDialog size = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((android.widget.SeekBar) size.findViewById(R.id.seekBar)).setProgress(120);
        size.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1.2f, SettingData.getDockIconSize(dockSetting), 0.001f);
        assertTrue(LauncherSetting.mRestartLauncher); // the launcher starts again with it when the settings close
        // The restart flag is static, so it is cleared here to keep it from leaking into later
        // tests in the same run.
        LauncherSetting.mRestartLauncher = false;

        LauncherSetting folder = openFromPrime(prime, "pref_prime_features_folder", "folder");
        tap(folder, (PreferenceScreen) folder.findPreference("folder"), "pref_folder_grid_size");
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        assertEquals("5 x 3", folder.findPreference("pref_folder_grid_size").getSummary().toString());
        // kept: the next start of the grid reads it
        assertEquals(5, new DeviceProfile(folder, 1080, 1920, 1080, 1920).folderNumRows);
    }

    @Test
    public void desktopGridIsSavedAndTheLauncherStartsAgainWhenTheSettingsClose() {
        LauncherSetting setting = settings();
        tap(setting, "pref_desktop");
        DesktopPrefActivity desktop = open(DesktopPrefActivity.class, setting);
        tap(desktop, "pref_desktop_grid_size");
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((android.widget.NumberPicker) dialog.findViewById(R.id.grid_size_row)).setValue(7);
        ((android.widget.NumberPicker) dialog.findViewById(R.id.grid_size_column)).setValue(5);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("7 x 5", desktop.findPreference("pref_desktop_grid_size").getSummary().toString());
        assertEquals(7, SettingData.getDesktopGridRow(desktop));
        // Saving the grid does not kill the process by itself.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        // Destroying a LauncherSetting after the change, even a freshly built one, records the
        // process as killed. That record is how the restart shows up here.
        Robolectric.buildActivity(LauncherSetting.class).setup().destroy();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // The killed-process record is cleared so that later tests start from an empty record.
        ShadowProcess.clearKilledProcesses();
        // A DeviceProfile built after the change reads the 5 columns picked above.
        assertEquals(5, new DeviceProfile(desktop, 1080, 1920, 1080, 1920).numColumns);
    }

    /** Picks the entry at index in the list dialog that tapping the icon list row key opens. */
    static void pick(PreferenceActivity activity, String key, int index) {
        tap(activity, key);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void drawerStyleRowSwitchesTheDrawerToPagesAndTheMarginRowsKeepTheirChoice() {
        Launcher launcher = launcher();
        LauncherSetting setting = settings(launcher);
        tap(setting, "pref_drawer");
        ABCDrawerPrefActivity drawer = open(ABCDrawerPrefActivity.class, setting);
        // Entry 1 of the orientation list is saved as "Horizontal".
        pick(drawer, "pref_drawer_slide_orientation", 1); // "Pages"
        assertEquals("Horizontal", SettingData.getDrawerOrientation(drawer));
        // The launcher that was built before the change still opens its drawer with the pane
        // visible after the switch.
        launcher.showAllApps(false, true);
        assertEquals(View.VISIBLE, launcher.getAppsCustomizeTabHost().mAppsCustomizePane.getVisibility());
        // Entry 0 of the background and animation rows is picked only to run their handlers.
        // Nothing about those two rows is asserted.
        pick(drawer, "pref_drawer_bg_color_style", 0);
        pick(drawer, "pref_drawer_transition_animation", 0);

        tap(setting, "pref_desktop");
        DesktopPrefActivity desktop = open(DesktopPrefActivity.class, setting);
        pick(desktop, "pref_desktop_horizontal_margin", 2);
        pick(desktop, "pref_desktop_vertical_margin", 0);
        // Entry 2 of the margin list reads "Large" and is saved as 2, and entry 0 is saved as 0,
        // so margins are stored by entry index.
        assertEquals("Large", desktop.findPreference("pref_desktop_horizontal_margin").getSummary().toString());
        assertEquals(2, SettingData.getDesktopHorizontalMargin(desktop));
        assertEquals(0, SettingData.getDesktopVerticalMargin(desktop));
    }

    /**
     * Sends one down, two moves and one up straight to view, 50 ms apart, all with the same down
     * time t. The first move lands a tenth of the way: from (150, 400) to (150, 100) it is at
     * (150, 370).
     */
    static void swipe(View view, float fromX, float fromY, float toX, float toY) {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX * 9 + toX) / 10, (fromY * 9 + toY) / 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void aSwipeUpOnTheDesktopStartsTheAppChosenInTheGestureSettingsAndTheStatusBarSwitchIsRead() {
        // A second app is installed so that the gesture's app chooser can list Maps.
        FolderTest.install(FolderTest.MAIL, FolderTest.MAPS);
        ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class).setup();
        LauncherSetting setting = settings(home.get());
        tap(setting, "gesture");
        PreferenceActivity gestures = open(com.welrovan.os14.launcher.setting.pref.ABCGestureAndButtonsPrefActivity.class, setting);
        tap(gestures, "pref_guesture_swipe_up");
        // The swipe-up row starts the app chooser for a result, and the chooser is built from that
        // intent.
        AppChooserActivity chooser = Robolectric.buildActivity(AppChooserActivity.class,
                shadowOf(gestures).getNextStartedActivityForResult().intent).setup().get();
        // Rows are matched through String.valueOf, so an item's toString must give the app's title
        // for Maps to be found and clicked.
        for (int i = 0; i < chooser.getListAdapter().getCount(); i++) {
            if ("Maps".equals(String.valueOf(chooser.getListAdapter().getItem(i)))) shadowOf(chooser.getListView()).performItemClick(i);
        }
        // A swipe from y 400 up to y 100 at x 150 on the workspace starts the Maps component
        // chosen above.
        swipe(home.get().getWorkspace(), 150, 400, 150, 100);
        assertEquals(FolderTest.MAPS, shadowOf(home.get()).getNextStartedActivity().getComponent());

        tap(setting, "pref_desktop_show_status_bar"); // on by default: the tap turns it off
        // The pause and resume make the launcher apply the setting again. After them its window
        // carries FLAG_FULLSCREEN.
        home.pause().resume();
        assertTrue((home.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        tap(setting, "pref_desktop_show_status_bar"); // on again: asked first
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(setting.getString(R.string.status_bar_shown_message),
                ((android.widget.TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // Only confirming the dialog turns the status bar back on. After the next resume the
        // fullscreen flag is gone.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.pause().resume();
        assertEquals(0, home.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Test
    public void hideAppsRowSavesTheAppsTickedInTheChooserAndTheyLeaveTheOpenAppLibrary() {
        FolderTest.install(FolderTest.MAIL, FolderTest.MAPS);
        ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class).setup();
        FolderTest.idle();
        // The app library is opened before any app is hidden, and it lists both apps in install
        // order.
        home.get().showAppLibrary();
        assertEquals(java.util.Arrays.asList(FolderTest.MAIL, FolderTest.MAPS), libraryApps(home.get()));
        LauncherSetting setting = settings(home.get());
        tap(setting, "pref_hide_apps");
        // The hide apps row starts the app chooser for a result.
        ShadowActivity.IntentForResult request = shadowOf(setting).getNextStartedActivityForResult();
        ABCChoseAppsActivity chooser = Robolectric.buildActivity(ABCChoseAppsActivity.class, request.intent).setup().get();
        int maps = DrawerScreensTest.indexOf(chooser, FolderTest.MAPS);
        // Clicking the Maps row ticks it, and Done finishes the chooser with its result.
        chooser.mListView.performItemClick(null, maps, maps);
        chooser.mDoneButton.performClick();
        assertTrue(chooser.isFinishing());
        // The chooser's result is delivered to the settings by hand, along with the intent the
        // request was started with.
        shadowOf(setting).receiveResult(request.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // The saved value is the JSON that DrawerScreensTest.hidden builds for Maps alone.
        assertEquals(DrawerScreensTest.hidden(FolderTest.MAPS), SettingData.getHideAppsJson(setting));
        home.pause().resume(); // back on the desktop, the app library still open
        assertEquals(java.util.Collections.singletonList(FolderTest.MAIL), libraryApps(home.get()));
    }

    /** The apps in the app library's folder boxes, box by box. */
    static List<android.content.ComponentName> libraryApps(Launcher launcher) {
        List<android.content.ComponentName> shown = new ArrayList<>();
        // Only the children at even indices (0, 2, 4, …) are read as boxes. Each box's children
        // carry ShortcutInfo tags, whose target components are collected in order.
        for (int i = 0; i < launcher.mAppLibrary.mFolders.getChildCount(); i += 2) {
            android.view.ViewGroup box = (android.view.ViewGroup) launcher.mAppLibrary.mFolders.getChildAt(i);
            for (int j = 0; j < box.getChildCount(); j++) shown.add(((ShortcutInfo) box.getChildAt(j).getTag()).getTargetComponent());
        }
        return shown;
    }

    /** The security screen that the settings' row opens once the unlock pattern (stored here as 0123) is drawn. */
    static ABCCommonSecurityAndPrivacyPrefActivity security(LauncherSetting setting) {
        // The pattern is written straight into the default shared preferences, so the security row
        // asks for the unlock. Without a stored pattern it would show the notice instead.
        PreferenceManager.getDefaultSharedPreferences(setting).edit().putString("pref_common_change_unlock_pattern", "0123").commit();
        tap(setting, "pref_security");
        ShadowActivity.IntentForResult unlockFirst = shadowOf(setting).getNextStartedActivityForResult();
        // The unlock screen is started for a result with request code 1102.
        assertEquals(1102, unlockFirst.requestCode);
        // RESULT_OK with no data is enough for the row to go on and open the security screen.
        shadowOf(setting).receiveResult(unlockFirst.intent, Activity.RESULT_OK, null);
        return open(ABCCommonSecurityAndPrivacyPrefActivity.class, setting);
    }

    @Test
    public void securityRowAsksThePatternThenItsScreenKeepsPrimeSwitchesLocked() {
        LauncherSetting setting = settings();
        tap(setting, "pref_security"); // no pattern yet: the notice offers to set one
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // security() stores a pattern first, so its tap asks for the unlock instead of showing the
        // notice again.
        ABCCommonSecurityAndPrivacyPrefActivity screen = security(setting);

        // Billing unpaid: the prime-only switch refuses the change and its tap opens the prime screen.
        TwoStatePreference lockHidden = (TwoStatePreference) screen.findPreference("pref_common_lock_hidden_app");
        // The change listener returns false, so the switch keeps its old state.
        assertFalse(lockHidden.getOnPreferenceChangeListener().onPreferenceChange(lockHidden, true));
        tap(screen, "pref_common_lock_hidden_app");
        assertEquals(ABCPrimeFeaturesPrefActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        tap(screen, "pref_app_lock"); // its pattern flow turns the app lock on: it stops there too
        assertEquals(ABCPrimeFeaturesPrefActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // No fingerprint enrolled: the option turns itself off and the hint leads to the security settings.
        CheckBoxPreference fingerprint = (CheckBoxPreference) screen.findPreference("pref_fingerprint_enable");
        fingerprint.setChecked(true);
        // The click listener is called directly on a checked box. With no fingerprint enrolled it
        // unchecks the box and shows the hint dialog.
        fingerprint.getOnPreferenceClickListener().onPreferenceClick(fingerprint);
        assertFalse(fingerprint.isChecked());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The idle lets the work of the dialog's positive button run before the started intent is
        // read.
        FolderTest.idle();
        assertEquals(Settings.ACTION_SECURITY_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void drawerSettingsOpenTheSortAndArrangeScreensAndTheSortOrdersTheDrawer() {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        HomeScreenTest.addApp(pm, "com.example.alpha", "Alpha");
        HomeScreenTest.addApp(pm, "com.example.bravo", "Bravo");
        // Alpha's install time (200) is later than Bravo's (100), the reverse of their
        // alphabetical order.
        pm.getInternalMutablePackageInfo("com.example.alpha").firstInstallTime = 200;
        pm.getInternalMutablePackageInfo("com.example.bravo").firstInstallTime = 100;
        LauncherSetting setting = settings();
        tap(setting, "pref_drawer");
        ABCDrawerPrefActivity drawer = open(ABCDrawerPrefActivity.class, setting);
        tap(drawer, "pref_drawer_reorder");
        assertEquals(DraggableGridViewPagerTestActivity.class.getName(), shadowOf(drawer).getNextStartedActivity().getComponent().getClassName());
        tap(drawer, "pref_apps_sort_new_second");
        ABCDrawerSortingPrefActivity screen = open(ABCDrawerSortingPrefActivity.class, drawer);
        DrawerSortPreference fragment = (DrawerSortPreference) screen.getFragmentManager().findFragmentByTag("DRAWER_SORT_PREF_ACTIVITY");
        ListPreference sort = (ListPreference) fragment.findPreference("pref_drawer_sort");
        // The value "2" is set only if the change listener accepts it, as a real change would be.
        if (sort.getOnPreferenceChangeListener().onPreferenceChange(sort, "2")) sort.setValue("2");

        // A new launcher is built so that the sort is read on a fresh start.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        FolderTest.idle();
        launcher.showAllApps(false, true);
        List<String> titles = new ArrayList<>();
        for (AppInfo app : launcher.getAppsCustomizeTabHost().mAppsCustomizePane.getShownApps()) {
            titles.add(String.valueOf(app.title));
        }
        // Bravo, installed earlier, comes before Alpha, an order that sorting by title would not
        // give.
        assertTrue(titles.indexOf("Bravo") < titles.indexOf("Alpha"));
    }
}
