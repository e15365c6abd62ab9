/*
 * Checks how the launcher's loaded desktop handles a duplicated app shortcut and a widget saved
 * straight into the database. start installs one app, builds the launcher and waits for its
 * workspace to get a page. The tests then save items through LauncherModel, bind or reload them,
 * and read both LauncherModel.sBgDataModel and the workspace views.
 */
package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DesktopLoadTest {
    private static Launcher start() throws InterruptedException {
        HomeScreenTest.addApp(shadowOf(RuntimeEnvironment.getApplication().getPackageManager()), "com.example.alpha", "Alpha");
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Polls up to 50 times, sleeping 20 ms and draining the main looper each time (about a
        // second at most), until the workspace has at least one page.
        for (int i = 0; i < 50 && launcher.mWorkspace.getPageCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return launcher;
    }

    /**
     * Scans the model's workspace items for shortcuts aimed at cn; the list is empty if none
     * match.
     */
    private static List<ShortcutInfo> shortcutsOf(ComponentName cn) {
        List<ShortcutInfo> found = new ArrayList<>();
        for (ItemInfo item : LauncherModel.sBgDataModel.workspaceItems) {
            if (item instanceof ShortcutInfo && cn.equals(((ShortcutInfo) item).getTargetComponent())) found.add((ShortcutInfo) item);
        }
        return found;
    }

    @Test
    public void duplicateShortcutsOfAnAppLeaveTheNewestOne() throws Exception {
        Launcher launcher = start();
        ComponentName alpha = new ComponentName("com.example.alpha", "com.example.alpha.Main");
        ShortcutInfo original = shortcutsOf(alpha).get(0);
        ShortcutInfo copy = new ShortcutInfo(alpha, LauncherAppState.getInstance(launcher).getIconCache());
        // Saves the copy on the same screen as the original at cell 1,1, then binds it so the
        // workspace shows both.
        LauncherModel.addItemToDatabase(launcher, copy, LauncherSettings.Favorites.CONTAINER_DESKTOP, original.screenId, 1, 1);
        ArrayList<ItemInfo> added = new ArrayList<>(List.of(copy));
        launcher.bindItems(added, 0, 1, false);

        // After this call only the copy may remain, in the model and on the page, and the
        // original's view must be gone.
        Launcher.handleComponent(launcher, alpha);
        assertEquals(List.of(copy), shortcutsOf(alpha));
        assertNull(launcher.mWorkspace.getViewForTag(original));
        assertEquals(copy, launcher.mWorkspace.getViewForTag(copy).getTag());
    }

    @Test
    public void savedAppWidgetShowsOnItsPageAfterALoad() throws Exception {
        Launcher launcher = start();
        ComponentName clock = new ComponentName("com.example.clock", "com.example.clock.Widget");
        android.appwidget.AppWidgetProviderInfo provider = new android.appwidget.AppWidgetProviderInfo();
        provider.provider = clock;
        provider.initialLayout = android.R.layout.simple_list_item_1;
        org.robolectric.shadows.ShadowAppWidgetManager widgets = shadowOf(android.appwidget.AppWidgetManager.getInstance(launcher));
        widgets.addInstalledProvider(provider);
        // The id comes from the launcher's own host and is bound to the provider registered just
        // above.
        int id = launcher.getAppWidgetHost().allocateAppWidgetId();
        widgets.bindAppWidgetId(id, clock);
        LauncherAppWidgetInfo widget = new LauncherAppWidgetInfo(id, clock);
        widget.spanX = 2;
        widget.spanY = 1;
        long screen = launcher.mWorkspace.getIdForScreen((CellLayout) launcher.mWorkspace.getChildAt(0));
        // Saved at column 0, row 3 of the first page, spanning 2 by 1; only the database holds it
        // until the loader runs.
        LauncherModel.addItemToDatabase(launcher, widget, LauncherSettings.Favorites.CONTAINER_DESKTOP, screen, 0, 3);
        FolderTest.idle();

        LauncherAppState.getInstance(launcher).getModel().startLoader();
        FolderTest.idle();
        android.view.ViewGroup page = ((CellLayout) launcher.mWorkspace.getChildAt(0)).getShortcutsAndWidgets();
        android.appwidget.AppWidgetHostView shown = null;
        for (int i = 0; i < page.getChildCount(); i++) {
            // Keeps the last widget view on the page. shown stays null if none was bound, and the
            // next assert then throws.
            if (page.getChildAt(i) instanceof android.appwidget.AppWidgetHostView) shown = (android.appwidget.AppWidgetHostView) page.getChildAt(i);
        }
        assertEquals(id, shown.getAppWidgetId());
        assertEquals(3, ((ItemInfo) shown.getTag()).cellY);
        assertEquals(2, ((ItemInfo) shown.getTag()).spanX);
    }
}
