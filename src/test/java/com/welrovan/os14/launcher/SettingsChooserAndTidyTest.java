/*
 * Covers two desktop features on a 2 x 2 grid. The settings chooser opens over a blur view and is
 * started for a result, and an OK result puts the workspace in overview mode. Tidying packs a
 * page's icons into its first free cells. Both tests share start, which installs the apps and
 * waits for the desktop to load its first page.
 */
package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;

import com.welrovan.os14.launcher.blur.LauncherRootBlurView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SettingsChooserAndTidyTest {
    private static Launcher start(String... labels) throws Exception {
        for (String label : labels) {
            HomeScreenTest.addApp(shadowOf(RuntimeEnvironment.getApplication().getPackageManager()), "com.example." + label.toLowerCase(), label);
        }
        // The 2 x 2 grid is written before the launcher is built, so its first load already uses
        // it. With three apps the third one fills a second row.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("pref_desktop_grid_row", 2).putInt("pref_desktop_grid_column", 2).commit();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Waits up to 50 rounds of 20 ms, about one second, running the main looper each round
        // until the workspace has a page. If no page appears in that time, it returns anyway.
        for (int i = 0; i < 50 && launcher.mWorkspace.getPageCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return launcher;
    }

    /** The settings chooser opens over the blurred desktop; "manage desktop" comes back as the edit mode. */
    @Test
    public void settingsChooserOverBlurredDesktop() throws Exception {
        Launcher launcher = start("Alpha");
        // After this call, a blur view is expected as the last child of the blur layer, and the
        // chooser is expected as a started-for-result activity.
        new Launcher1(launcher, 9).run();
        View blur = Launcher.getBlurLayer(launcher).getChildAt(Launcher.getBlurLayer(launcher).getChildCount() - 1);
        assertTrue(blur instanceof LauncherRootBlurView);
        // The chooser must have been started for a result, because the edit mode is entered only
        // when that result comes back.
        Intent started = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(SettingChooseActivity.class.getName(), started.getComponent().getClassName());

        Activity chooser = Robolectric.buildActivity(SettingChooseActivity.class, started).setup().get();
        chooser.findViewById(R.id.select_manager_desktop).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertTrue(chooser.isFinishing());

        // Delivers the chooser's OK result to the launcher by hand, since the two activities run
        // separately here.
        shadowOf(launcher).receiveResult(started, Activity.RESULT_OK, null);
        assertTrue(launcher.mWorkspace.isInOverviewMode());
        // One second of looper time lets the delayed removal of the blur view run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(blur.getParent() != null);
    }

    /** Tidying moves the icons of a page up into its free cells, and stores their new cells. */
    @Test
    public void tidyIconsFillsGaps() throws Exception {
        Launcher launcher = start("Alpha", "Bravo", "Charlie");
        CellLayout page = (CellLayout) launcher.mWorkspace.getChildAt(0);
        View alpha = page.getShortcutsAndWidgets().getChildAt(0);
        // Alpha's row and view are both removed, which leaves cell (0, 0) free while Bravo and
        // Charlie stay where they were.
        LauncherModel.deleteItemFromDatabase(launcher, (ItemInfo) alpha.getTag());
        page.removeView(alpha);

        // A new CheckBox and the detached view are enough for the listener to tidy the current
        // page.
        new TidyIconsClickListener(launcher, new CheckBox(launcher)).onClick(alpha);
        ItemInfo bravo = (ItemInfo) page.getShortcutsAndWidgets().getChildAt(0).getTag();
        ItemInfo charlie = (ItemInfo) page.getShortcutsAndWidgets().getChildAt(1).getTag();
        assertEquals("Bravo", String.valueOf(bravo.title));
        assertEquals(0, bravo.cellX + bravo.cellY);
        // With two columns, cellX + 2 * cellY is the cell's row-major index. Bravo at (0, 0) gives
        // 0 and Charlie at (1, 0) gives 1, so both now sit in the top row and (1, 1) is free.
        assertEquals(1, charlie.cellX + 2 * charlie.cellY);
        assertTrue(page.isOccupied(1, 0));
        assertFalse(page.isOccupied(1, 1));
    }
}
