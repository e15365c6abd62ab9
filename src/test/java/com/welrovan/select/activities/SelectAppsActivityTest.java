/*
 * Robolectric tests for the app picker. The open helper builds a Launcher and calls
 * SelectAppsActivity.launchForResult with the hide-apps title, an empty list, an empty string, 36
 * and the dark flag. It then builds the picker from the intent the launcher recorded. One test
 * checks the title, buttons, pager and scrubber in light and dark. The other installs three apps
 * and reads the scrubber's letters.
 */
package com.welrovan.select.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.welrovan.os14.launcher.FolderTest;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherModel;
import com.welrovan.os14.launcher.R;
import com.welrovan.select.view.BaseRecyclerViewScrubber;
import com.welrovan.select.view.PagedView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;

/** The app picker that the launcher's "hide apps" opens: its own screen, titled, with cancel and done. */
@RunWith(RobolectricTestRunner.class)
public class SelectAppsActivityTest {
    /**
     * Opens the picker through the launcher's own entry point, so the picker receives exactly the
     * intent that launchForResult builds.
     */
    private static SelectAppsActivity open(boolean dark) {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        SelectAppsActivity.launchForResult(launcher, launcher.getString(R.string.home_menu_hide_apps), new ArrayList<>(), "", 36, dark);
        // Under Robolectric, starting an activity only records the intent on the shadow, so the
        // picker has to be built by hand from that intent.
        Intent started = shadowOf(launcher).getNextStartedActivity();
        return Robolectric.buildActivity(SelectAppsActivity.class, started).setup().get();
    }

    @Test
    public void hideAppsPickerShowsItsTitleAndButtonsInLightAndDark() {
        for (boolean dark : new boolean[]{false, true}) {
            SelectAppsActivity picker = open(dark);
            TextView title = picker.findViewById(R.id.select_apps_title);
            // The check uses startsWith because the title may carry text after the hide-apps
            // string. The message shows the actual title when the check fails.
            assertTrue(title.getText().toString(), title.getText().toString().startsWith(picker.getString(R.string.home_menu_hide_apps)));
            assertEquals(View.VISIBLE, title.getVisibility());
            assertEquals("Cancel", ((TextView) picker.findViewById(R.id.select_apps_cancel)).getText().toString());
            assertEquals("Done", ((TextView) picker.findViewById(R.id.select_apps_done)).getText().toString());
            // The casts pin the expected view types: a missing view fails as null, and a view of
            // the wrong type fails with a ClassCastException.
            assertNotNull((PagedView) picker.findViewById(R.id.select_apps_pages));
            assertNotNull((BaseRecyclerViewScrubber) picker.findViewById(R.id.select_apps_scrubber));
        }
    }

    @Test
    public void appsWhoseNamesStartAlikeShareOneScrubberLetter() {
        FolderTest.install(new ComponentName("com.example.alarm", "com.example.alarm.Main"),
                new ComponentName("com.example.atlas", "com.example.atlas.Main"),
                new ComponentName("com.example.books", "com.example.books.Main"));
        SelectAppsActivity.apps = null; // the picker keeps its list across screens: drop one an earlier test loaded
        // Runs the picker's AsyncTask work on the calling thread, so the app list is loaded before
        // the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SelectAppsActivity picker = open(false);
        // Idling the main looper delivers the posted results that fill the scrubber, which is read
        // right after.
        shadowOf(Looper.getMainLooper()).idle();
        BaseRecyclerViewScrubber scrubber = picker.findViewById(R.id.select_apps_scrubber);
        // one letter a section: Alarm and Atlas under A, Books under B, this launcher ("OS14 Launcher") under O
        assertEquals("ABO", scrubber.getScrubberText().getText().toString());
        // Drains the launcher model's worker looper so that tasks queued by the launcher started
        // here do not run into later tests.
        shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
    }
}
