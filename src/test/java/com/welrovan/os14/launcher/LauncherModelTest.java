package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LauncherModelTest {
    private static final ComponentName MAIL = new ComponentName("com.example.mail", "com.example.mail.Main");
    private static final ComponentName MAPS = new ComponentName("com.example.maps", "com.example.maps.Main");
    private static final ComponentName NOTES = new ComponentName("com.example.notes", "com.example.notes.Main");

    private static void idle() {
        shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<ComponentName> components(List<? extends ItemInfo> items) {
        List<ComponentName> result = new ArrayList<>();
        for (ItemInfo info : items) result.add(info.getTargetComponent());
        return result;
    }

    @Test
    public void launcherStartLoadsInstalledAppsAndStoredItemsSurviveReload() throws Exception {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        IntentFilter launchable = new IntentFilter(Intent.ACTION_MAIN);
        launchable.addCategory(Intent.CATEGORY_LAUNCHER);
        for (ComponentName cn : new ComponentName[]{MAIL, MAPS, NOTES}) {
            pm.addActivityIfNotPresent(cn);
            pm.addIntentFilterForActivity(cn, launchable);
        }

        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        LauncherModel model = LauncherAppState.getInstance(launcher).getModel();
        assertTrue(components(model.mBgAllAppsList.data).containsAll(List.of(MAIL, MAPS, NOTES)));
        // first start: every app but the launcher itself gets a desktop shortcut
        List<ComponentName> desktop = components(LauncherModel.sBgDataModel.workspaceItems);
        assertTrue(desktop.containsAll(List.of(MAIL, MAPS, NOTES)));
        assertFalse(desktop.contains(new ComponentName(launcher, Launcher.class)));

        ItemInfo maps = LauncherModel.sBgDataModel.workspaceItems.get(desktop.indexOf(MAPS));
        LauncherModel.deleteItemFromDatabase(launcher, maps);
        FolderInfo folder = new FolderInfo();
        folder.title = "Work";
        LauncherModel.addItemToDatabase(launcher, folder, LauncherSettings.Favorites.CONTAINER_DESKTOP, 2, 1, 3);
        idle();

        model.startLoader();
        idle();
        desktop = components(LauncherModel.sBgDataModel.workspaceItems);
        assertFalse(desktop.contains(MAPS));
        assertTrue(desktop.containsAll(List.of(MAIL, NOTES)));
        FolderInfo stored = LauncherModel.sBgDataModel.folders.get(folder.id);
        assertEquals("Work", stored.title.toString());
        assertEquals(2, stored.screenId);
        assertEquals(3, stored.cellY);
        assertTrue(stored != folder);
    }
}
