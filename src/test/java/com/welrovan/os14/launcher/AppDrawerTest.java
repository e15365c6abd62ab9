/*
 * Checks the launcher's all-apps drawer: Back closes it, apps are ordered by name, a hidden app
 * drops out after a refresh, the A–Z list jumps to a letter section, and rows fill the list's
 * width. Apps are installed through FolderTest's helpers before the Launcher is built, and
 * FolderTest.idle runs pending work so loading has ended before the drawer opens. Before children
 * are read, the RecyclerView is measured and laid out by hand at a fixed size.
 */
package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.setting.data.SettingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppDrawerTest {
    /**
     * A third app installed beside FolderTest's Mail and Maps; the ordering check expects it after
     * both.
     */
    static final ComponentName NOTES = new ComponentName("com.example.notes", "com.example.notes.Main");

    /**
     * Collects the component of each app the paged pane reports as shown, in its order, so callers
     * can compare positions with indexOf.
     */
    static List<ComponentName> shown(Launcher launcher) {
        List<ComponentName> result = new ArrayList<>();
        for (AppInfo app : launcher.getAppsCustomizeTabHost().mAppsCustomizePane.getShownApps()) result.add(app.componentName);
        return result;
    }

    @Test
    public void backClosesTheOpenDrawerAndLeavesTheLauncherOpen() {
        FolderTest.install(FolderTest.MAIL);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        FolderTest.idle();
        launcher.showAllApps(false, true);
        // With the drawer open, Back must hide the drawer rather than finish the activity.
        launcher.onBackPressed();
        assertEquals(View.GONE, launcher.getAppsCustomizeTabHost().getVisibility());
        assertFalse(launcher.isFinishing());
    }

    @Test
    public void allAppsShowsInstalledAppsByNameLeavesOutHiddenOnesAndTheListJumpsToALetter() {
        FolderTest.install(FolderTest.MAIL, FolderTest.MAPS, NOTES);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        FolderTest.idle();
        launcher.showAllApps(false, true);
        FolderTest.idle();
        List<ComponentName> apps = shown(launcher);
        assertTrue(apps.indexOf(FolderTest.MAIL) < apps.indexOf(FolderTest.MAPS));
        assertTrue(apps.indexOf(FolderTest.MAPS) < apps.indexOf(NOTES));

        // Marks Maps hidden through the JSON list the settings keep: one object per app with its
        // flattened component and user handle 0. The pane shows the change only after
        // refreshAppsView below.
        SettingData.setHideAppsJson(launcher, "[{\"componentName\":\"" + FolderTest.MAPS.flattenToString()
                + "\",\"userHandle\":0}]", false);
        launcher.getAppsCustomizeTabHost().mAppsCustomizePane.refreshAppsView();
        assertFalse(shown(launcher).contains(FolderTest.MAPS));
        assertTrue(shown(launcher).contains(NOTES));

        AppsCustomizeTabHost host = launcher.getAppsCustomizeTabHost();
        launcher.showAllApps(false, true); // the drawer style is the A–Z list unless the drawer settings choose pages
        assertEquals(View.VISIBLE, host.mAppListView.getVisibility());
        assertEquals(View.GONE, host.mAppsCustomizePane.getVisibility());
        // The jump is asked for before the list is measured. After layout, the first child is
        // expected to be the N header.
        host.mAppListView.scrollToSection("N");
        RecyclerView list = host.mAppListView.getRecyclerView();
        // A height of 40 pixels leaves room for about one row, so the first child is whatever the
        // scroll put at the top.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40);
        View first = list.getChildAt(0);
        assertEquals("N", ((TextView) first.findViewById(R.id.id_7f0a0a36)).getText().toString());
        // A first visible position above 0 proves the list moved, rather than N being at the top
        // by chance.
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
    }

    /** The A–Z list's letter headers and app rows span the list's width, as their layouts ask. */
    @Test
    public void listRowsSpanTheWholeListWidth() {
        FolderTest.install(FolderTest.MAIL, NOTES);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        FolderTest.idle();
        RecyclerView list = DrawerSettingsTest.openDrawer(launcher).mAppListView.getRecyclerView();
        // 720 by 1200 gives enough height for at least a letter header and its app row to be
        // bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        assertTrue(list.getChildCount() >= 2); // a letter and its app
        // Every bound child, whether header or app row, must be exactly the 720 pixels given to
        // the list.
        for (int i = 0; i < list.getChildCount(); i++) assertEquals(720, list.getChildAt(i).getWidth());
        FolderTest.idle();
    }
}
