package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

/** An app picked in the edit-mode tray goes on the desktop page and stays there after a reload. */
@RunWith(RobolectricTestRunner.class)
public class EditTrayTest {
    private static final ComponentName CAMERA = new ComponentName("com.example.camera", "com.example.camera.Main");

    private static void idle() {
        shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void trayAppIsAddedToTheCurrentPageAndKept() {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        IntentFilter launchable = new IntentFilter(Intent.ACTION_MAIN);
        launchable.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addActivityIfNotPresent(CAMERA);
        pm.addIntentFilterForActivity(CAMERA, launchable);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        Workspace workspace = launcher.mWorkspace;
        CellLayout page = (CellLayout) workspace.getChildAt(workspace.getCurrentPage());
        long screenId = workspace.getIdForScreen(page);
        int[] cell = new int[2];
        assertTrue(page.getVacantCell(cell));

        launcher.completeAddApplication(AppInfo.makeLaunchIntent(CAMERA), LauncherSettings.Favorites.CONTAINER_DESKTOP, screenId, cell[0], cell[1]);
        idle();
        assertTrue(page.isOccupied(cell[0], cell[1]));

        LauncherAppState.getInstance(launcher).getModel().startLoader();
        idle();
        ItemInfo kept = null;
        for (ItemInfo item : LauncherModel.sBgDataModel.workspaceItems) {
            if (CAMERA.equals(item.getTargetComponent()) && item.screenId == screenId && item.cellX == cell[0] && item.cellY == cell[1]) kept = item;
        }
        assertNotNull(kept);
        assertEquals(LauncherSettings.Favorites.CONTAINER_DESKTOP, kept.container);
    }
}
