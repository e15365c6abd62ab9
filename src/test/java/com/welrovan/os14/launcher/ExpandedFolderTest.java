package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.welrovan.os14.launcher.folder.FolderSuperConfigActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** A folder saved as expanded shows its apps as a grid over its span; the size chosen in its settings screen is applied and kept. */
@RunWith(RobolectricTestRunner.class)
public class ExpandedFolderTest {
    @Test
    public void expandedFolderShowsItsGridAndTakesTheSizeFromItsSettings() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        for (String label : new String[]{"Alpha", "Bravo"}) HomeScreenTest.addApp(shadowOf(app.getPackageManager()), "com.example." + label.toLowerCase(), label);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt("pref_desktop_grid_row", 4).putInt("pref_desktop_grid_column", 4).commit();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        EditTrayTest.idle();
        FolderInfo folder = new FolderInfo();
        folder.title = "Work";
        folder.expandFolder = true;
        folder.expandStyle = 2;
        folder.spanX = 4;
        folder.spanY = 2;
        LauncherModel.addItemToDatabase(app, folder, LauncherSettings.Favorites.CONTAINER_DESKTOP, 1, 0, 2);
        for (String label : new String[]{"Alpha", "Bravo"}) {
            ShortcutInfo item = new ShortcutInfo(new android.content.ComponentName("com.example." + label.toLowerCase(),
                    "com.example." + label.toLowerCase() + ".Main"), launcher.getModel().mIconCache);
            LauncherModel.addItemToDatabase(app, item, folder.id, 0, 0, 0);
        }
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        EditTrayTest.idle();
        FolderIcon icon = (FolderIcon) EditTrayTest.tagged(launcher.getWorkspace(), "Work").get(0);
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) icon.getLayoutParams();
        assertEquals(4, lp.cellHSpan);
        assertEquals(2, lp.cellVSpan);
        assertTrue(icon.expandLayout instanceof FolderExpandLayout);
        androidx.recyclerview.widget.RecyclerView grid = icon.expandLayout.findViewById(R.id.rv_parent_scroll);
        grid.measure(android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(400, android.view.View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 800, 400);
        java.util.List<String> shown = new java.util.ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) shown.add(((android.widget.TextView) grid.getChildAt(i)).getText().toString());
        assertTrue(shown.toString(), shown.contains("Alpha") && shown.contains("Bravo"));

        EditTrayTest.menu(launcher, icon, 108);
        ShadowActivity.IntentForResult asked = shadowOf(launcher).getNextStartedActivityForResult();
        FolderSuperConfigActivity settings = Robolectric.buildActivity(FolderSuperConfigActivity.class, asked.intent).setup().get();
        settings.findViewById(R.id.ok).performClick();
        Intent result = shadowOf(settings).getResultIntent();
        shadowOf(launcher).receiveResult(asked.intent, shadowOf(settings).getResultCode(), result);
        assertEquals(result.getIntExtra("spanY", -1), ((CellLayout.LayoutParams) icon.getLayoutParams()).cellVSpan);
        EditTrayTest.idle();
        Launcher again = Robolectric.buildActivity(Launcher.class).setup().get();
        EditTrayTest.idle();
        FolderIcon kept = (FolderIcon) EditTrayTest.tagged(again.getWorkspace(), "Work").get(0);
        assertEquals(result.getIntExtra("spanX", -1), ((CellLayout.LayoutParams) kept.getLayoutParams()).cellHSpan);
    }
}
