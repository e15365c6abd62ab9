/*
 * Opens settings screens through LauncherSettingsRowsTest's helpers, changes a row, and checks the
 * effect where the launcher lays out pages, adds new apps, sets the status bar, builds the drawer
 * screen or ends its process. desktopSettings taps the desktop row of the main settings and
 * returns the screen it opens. The static restart flag and the killed-process list are reset
 * inside the tests that set them.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.LauncherSettingsRowsTest.open;
import static com.welrovan.os14.launcher.LauncherSettingsRowsTest.settings;
import static com.welrovan.os14.launcher.LauncherSettingsRowsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Process;
import android.view.WindowInsetsController;

import com.welrovan.os14.launcher.setting.pref.DesktopPrefActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.List;

/** Desktop, drawer, dock and library rows of the settings, read where the launcher draws or acts. */
@RunWith(RobolectricTestRunner.class)
public class DesktopSettingsEffectTest {
    private static DesktopPrefActivity desktopSettings(Launcher launcher) {
        LauncherSetting setting = settings(launcher);
        tap(setting, "pref_desktop");
        return open(DesktopPrefActivity.class, setting);
    }

    @Test
    public void marginRowsSetTheDesktopPagesPaddingAtTheNextStart() {
        DesktopPrefActivity desktop = desktopSettings(LauncherSettingsRowsTest.launcher());
        LauncherSettingsRowsTest.pick(desktop, "pref_desktop_horizontal_margin", 2); // Large
        LauncherSettingsRowsTest.pick(desktop, "pref_desktop_vertical_margin", 0); // Small
        // The margin rows mark the launcher for a restart; the flag is static, so it is cleared
        // for later tests.
        assertTrue(LauncherSetting.mRestartLauncher);
        LauncherSetting.mRestartLauncher = false;

        // A newly built launcher reads the margins saved above.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        FolderTest.idle();
        CellLayout page = (CellLayout) launcher.getWorkspace().getChildAt(0);
        int edge = launcher.getDeviceProfile().edgeMarginPx;
        // Large horizontal gives 2 × edgeMarginPx on each side and Small vertical gives 0. The
        // icon area is therefore 4 × edge narrower than the page and just as tall.
        assertEquals(2 * edge, page.getPaddingLeft());
        assertEquals(2 * edge, page.getPaddingRight());
        assertEquals(0, page.getPaddingTop());
        android.view.View icons = page.getShortcutsAndWidgets();
        assertEquals(page.getWidth() - 4 * edge, icons.getWidth());
        assertEquals(page.getHeight(), icons.getHeight());
    }

    @Test
    public void withAddNewAppsOffAnInstalledAppGoesToTheDrawerOnly() {
        Launcher launcher = EditTrayTest.start("Alpha");
        DesktopPrefActivity desktop = desktopSettings(launcher);
        tap(desktop, "pref_add_new_apps_icon_to_desktop"); // on by default: the tap turns it off
        HomeScreenTest.addApp(shadowOf(launcher.getPackageManager()), "com.example.zulu", "Zulu");
        // Announces the install as the system would; the test idles twice before checking the
        // desktop.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.zulu")));
        EditTrayTest.idle();
        EditTrayTest.idle();
        assertEquals(0, EditTrayTest.tagged(launcher.getWorkspace(), "Zulu").size());
        // Zulu must still reach the drawer's shown apps.
        launcher.showAllApps(false, true);
        List<String> drawer = new ArrayList<>();
        for (AppInfo app : launcher.getAppsCustomizeTabHost().mAppsCustomizePane.getShownApps()) drawer.add(String.valueOf(app.title));
        assertTrue(drawer.contains("Zulu"));
    }

    @Test
    public void darkStatusBarIconsRowTurnsTheLauncherStatusBarIconsDark() {
        FolderTest.install(FolderTest.MAIL);
        ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class).setup();
        WindowInsetsController bars = home.get().getWindow().getInsetsController();
        // The light-status-bars bit asks for dark icons, and it starts clear.
        assertEquals(0, bars.getSystemBarsAppearance() & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        LauncherSetting setting = settings(home.get());
        tap(setting, "pref_desktop_status_dark_icon");
        // The row's value takes effect on resume. Each tap flips it, so the bit is set here and
        // cleared after the second tap.
        home.pause().resume();
        assertEquals(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                bars.getSystemBarsAppearance() & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        tap(setting, "pref_desktop_status_dark_icon");
        home.pause().resume();
        assertEquals(0, bars.getSystemBarsAppearance() & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    @Test
    public void drawerSettingsLeaveOutTheSwipeUpRow() {
        LauncherSetting setting = settings();
        tap(setting, "pref_drawer");
        // The drawer screen has no swipe-up row, so findPreference gives null.
        assertNull(open(ABCDrawerPrefActivity.class, setting).findPreference("pref_drawer_swipe"));
    }

    @Test
    public void searchBarRowStartsTheLauncherAgainWhenTheSettingsClose() {
        LauncherSetting setting = settings();
        tap(setting, "pref_search_bar");
        // Destroying a settings screen after the search-bar row changed ends the process.
        Robolectric.buildActivity(LauncherSetting.class).setup().destroy();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // The killed list is cleared so that later tests start without it.
        ShadowProcess.clearKilledProcesses();
        assertTrue(new DeviceProfile(setting, 1080, 1920, 1080, 1920).searchBarHeightPx > 0); // the grid of the new process
        FolderTest.idle();
    }
}
