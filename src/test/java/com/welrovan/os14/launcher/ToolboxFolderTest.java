/*
 * Robolectric tests that build the toolbox folder through the launcher's edit mode on the first
 * desktop page and check which screen each folder entry starts. The helper toolboxFolder must run
 * first: it makes the folder and leaves it open, because every later lookup searches
 * folder.mFolder. pickInToolbox follows the folder into ToolboxActivity, lays out its list so rows
 * exist, taps one tool and hands the activity's result back to the launcher. Each test drains the
 * launcher's started-activity queue before tapping, so the next started activity it reads comes
 * from that tap.
 */
package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.switchwidget.SettingSwitchActivity;
import com.welrovan.toolboxlib.ToolboxActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import toolbox.ToolboxItem;

/** The toolbox folder that edit mode's Toolbox tool makes: its entries open the tools they name, one of them the toolbox screen. */
@RunWith(RobolectricTestRunner.class)
public class ToolboxFolderTest {
    /** Makes the toolbox folder from the edit-mode tray (on a desktop with app), leaves edit mode and opens the folder. */
    static FolderIcon toolboxFolder(Launcher launcher, String app) {
        // Page 0 of the workspace holds the app icon; the same page is searched again below for
        // the new folder.
        CellLayout page = (CellLayout) launcher.getWorkspace().getChildAt(0);
        // The icon's menu is opened and action 111 picked, which brings up the edit-mode tray
        // whose tab host is searched next.
        EditTrayTest.menu(launcher, EditTrayTest.tagged(page, app).get(0), 111);
        // tagged returns every view carrying that label, and the first is taken; an empty result
        // throws IndexOutOfBoundsException.
        EditTrayTest.tagged(launcher.findViewById(R.id.editmode_tabhost), launcher.getString(R.string.toolbox_name)).get(0).performClick();
        // Pending worker and main-thread work runs here, so the folder has been added to the page
        // before edit mode is left.
        EditTrayTest.idle();
        launcher.onBackPressed();
        // The folder is found by the same toolbox label it was created from; the cast fails if
        // that view is not a FolderIcon.
        FolderIcon folder = (FolderIcon) EditTrayTest.tagged(page, launcher.getString(R.string.toolbox_name)).get(0);
        // Opening the folder fills folder.mFolder, which later lookups search for entry labels.
        folder.performClick();
        return folder;
    }

    /** Through the folder's "Apps management" entry, the toolbox screen; its tool named uri tapped, its answer goes to the launcher. */
    static void pickInToolbox(Launcher launcher, FolderIcon folder, String uri) {
        // The tap starts an activity for a result; the launcher's shadow records that request, and
        // the next line takes it.
        EditTrayTest.tagged(folder.mFolder, launcher.getString(R.string.apps_management_app_name)).get(0).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(launcher).getNextStartedActivityForResult();
        // The toolbox screen is built from the exact intent the launcher sent, so it sees the same
        // extras.
        ToolboxActivity toolbox = Robolectric.buildActivity(ToolboxActivity.class, asked.intent).setup().get();
        RecyclerView tools = toolbox.binding.appManagerRecycler;
        // The list has no window here, so it is measured and laid out by hand at 1080 by 1000
        // pixels. Only then do view holders exist for the rows that fit.
        tools.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        tools.layout(0, 0, 1080, 1000);
        // Every item whose uri matches is clicked, so duplicates are clicked once each. A match
        // beyond the laid-out area has no view holder, and this throws NullPointerException.
        for (int i = 0; i < toolbox.getAppManagerItems().size(); i++) {
            ToolboxItem item = toolbox.getAppManagerItems().get(i);
            if (item.uri.equals(uri)) tools.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        // The tool's tap must finish the toolbox screen, or no result code and intent would be set
        // for the next step.
        assertTrue(toolbox.isFinishing());
        // The result goes back to the launcher together with the original request intent, as the
        // system would deliver it.
        shadowOf(launcher).receiveResult(asked.intent, shadowOf(toolbox).getResultCode(), shadowOf(toolbox).getResultIntent());
        // Idling lets the launcher act on the result before the caller checks what it started.
        EditTrayTest.idle();
    }

    /**
     * Checks both direct entries, then the toolbox screen's hide_app tool, which must lead to the
     * same hide-apps screen as the direct entry.
     */
    @Test
    public void entriesOpenTheirToolsAndTheToolboxScreensHideAppOpensTheHideAppsChooser() {
        Launcher launcher = EditTrayTest.start("Alpha");
        FolderIcon folder = toolboxFolder(launcher, "Alpha");
        while (shadowOf(launcher).getNextStartedActivity() != null) ;
        // Starts left over from building the folder were drained just above, so the next started
        // activity belongs to this tap.
        EditTrayTest.tagged(folder.mFolder, launcher.getString(R.string.fast_settings)).get(0).performClick();
        // Only the component's class name is compared, not the package or extras.
        assertEquals(SettingSwitchActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());

        EditTrayTest.tagged(folder.mFolder, launcher.getString(R.string.hide_apps)).get(0).performClick();
        assertEquals(HideAppsSettingActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());

        // Reaching HideAppsSettingActivity here proves the toolbox's result is turned into a
        // launch by the launcher itself.
        pickInToolbox(launcher, folder, "hide_app");
        assertEquals(HideAppsSettingActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    /** The fast-settings entry opens the switch screen with no widget's id; leaving it closes it cleanly. */
    @Test
    public void fastSettingsScreenOpenedFromTheFolderClosesAgain() {
        // One app, Alpha, is enough to reach edit mode through its icon.
        Launcher launcher = EditTrayTest.start("Alpha");
        FolderIcon folder = toolboxFolder(launcher, "Alpha");
        while (shadowOf(launcher).getNextStartedActivity() != null) ;
        EditTrayTest.tagged(folder.mFolder, launcher.getString(R.string.fast_settings)).get(0).performClick();
        // The switch screen is built from the intent the launcher started and driven through its
        // whole lifecycle up to destroy.
        SettingSwitchActivity screen = Robolectric.buildActivity(SettingSwitchActivity.class, shadowOf(launcher).getNextStartedActivity())
                .setup().pause().stop().destroy().get();
        assertTrue(screen.isDestroyed());
        // Anything the lifecycle posted to the main looper runs here, inside this test.
        EditTrayTest.idle();
    }
}
