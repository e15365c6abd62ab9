/*
 * Sends the system's package broadcasts for one app and checks that the launcher follows them. An
 * added package gets a desktop icon and a drawer entry. A replacing removal followed by a
 * replacing add renames the icon. A plain removal takes the app off the desktop, the drawer and
 * the favorites table.
 */
package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The system's package broadcasts: an installed app comes on the desktop and in the drawer, an update renames it, a removal takes it off. */
@RunWith(RobolectricTestRunner.class)
public class PackageChangeTest {
    private static void send(String action, boolean replacing) {
        // EXTRA_REPLACING separates an update's remove and add pair from a real install or
        // removal.
        Intent intent = new Intent(action, Uri.parse("package:com.example.zulu")).putExtra(Intent.EXTRA_REPLACING, replacing);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // delivered on the main thread, worked on the model's thread, bound on the main thread
        EditTrayTest.idle();
        EditTrayTest.idle();
    }

    private static java.util.List<String> drawer(Launcher launcher) {
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (AppInfo app : launcher.getAppsCustomizeTabHost().mAppsCustomizePane.getShownApps()) titles.add(String.valueOf(app.title));
        return titles;
    }

    @Test
    public void installedUpdatedAndRemovedAppsReachTheDesktopAndTheDrawer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Launcher launcher = EditTrayTest.start("Alpha");
        CellLayout page = (CellLayout) launcher.getWorkspace().getChildAt(0);

        // The package is added to the package manager before the broadcast, so the launcher finds
        // its activity when it reacts.
        HomeScreenTest.addApp(shadowOf(app.getPackageManager()), "com.example.zulu", "Zulu");
        send(Intent.ACTION_PACKAGE_ADDED, false);
        assertEquals(1, EditTrayTest.tagged(page, "Zulu").size());
        launcher.showAllApps(false, true);
        assertTrue(drawer(launcher).contains("Zulu"));

        // The label is changed on the installed activity's info, which is then written back as an
        // update.
        android.content.pm.ActivityInfo renamed = app.getPackageManager().getActivityInfo(
                new android.content.ComponentName("com.example.zulu", "com.example.zulu.Main"), 0);
        renamed.nonLocalizedLabel = "Zulu Two";
        shadowOf(app.getPackageManager()).addOrUpdateActivity(renamed);
        // An update arrives as a replacing removal followed by a replacing add. Afterwards the
        // icon on the page shows the new label.
        send(Intent.ACTION_PACKAGE_REMOVED, true);
        send(Intent.ACTION_PACKAGE_ADDED, true);
        assertEquals("Zulu Two", ((TextView) EditTrayTest.tagged(page, "Zulu Two").get(0)).getText().toString());

        send(Intent.ACTION_PACKAGE_REMOVED, false);
        assertEquals(0, EditTrayTest.tagged(page, "Zulu Two").size());
        assertFalse(drawer(launcher).contains("Zulu Two"));
        // The favorites table is searched by its intent column for any row naming the package;
        // after the removal there must be none.
        try (android.database.Cursor rows = app.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI, null,
                LauncherSettings.Favorites.INTENT + " LIKE ?", new String[]{"%com.example.zulu%"}, null)) {
            assertEquals(0, rows.getCount());
        }
    }
}
