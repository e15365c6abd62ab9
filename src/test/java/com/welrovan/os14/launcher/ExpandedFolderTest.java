package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.RecyclerView;

import com.solririo.preferencelib.preferences.colorpicker.ColorPickerLayout;
import com.welrovan.os14.launcher.folder.FolderSuperConfigActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import storeserver.StoreServer;

/** A folder saved as expanded shows its apps as a grid over its span; the size chosen in its settings screen is applied and kept; its menu colours or frames it. */
@RunWith(RobolectricTestRunner.class)
public class ExpandedFolderTest {
    /** A launcher with a 4x4 desktop that shows the expanded folder "Work" (a 4x2 grid of these apps, else Alpha and Bravo): its icon. */
    static FolderIcon startWithExpandedFolder(String... apps) {
        Context app = RuntimeEnvironment.getApplication();
        String[] labels = apps.length > 0 ? apps : new String[]{"Alpha", "Bravo"};
        for (String label : labels) HomeScreenTest.addApp(shadowOf(app.getPackageManager()), "com.example." + label.toLowerCase(), label);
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
        for (String label : labels) {
            ShortcutInfo item = new ShortcutInfo(new android.content.ComponentName("com.example." + label.toLowerCase(),
                    "com.example." + label.toLowerCase() + ".Main"), launcher.getModel().mIconCache);
            LauncherModel.addItemToDatabase(app, item, folder.id, 0, 0, 0);
        }
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        EditTrayTest.idle();
        return (FolderIcon) EditTrayTest.tagged(launcher.getWorkspace(), "Work").get(0);
    }

    @Test
    public void expandedFolderShowsItsGridAndTakesTheSizeFromItsSettings() throws Exception {
        FolderIcon icon = startWithExpandedFolder();
        Launcher launcher = Launcher.getLauncher(icon.getContext());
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

    /** The expanded folder (style 2) shows its name whole along its bottom, and above it both rows of apps, each app's label whole under its icon. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text sizes
    @Config(qualifiers = "w360dp-h740dp-xhdpi") // a phone's screen, whose desktop cells hold an icon and its label
    public void expandedFolderShowsItsName() {
        FolderIcon icon = startWithExpandedFolder("Alpha", "Bravo", "Charlie", "Delta", "Echo", "Foxtrot");
        android.widget.TextView title = icon.expandLayout.findViewById(R.id.tv_title);
        assertEquals("Work", title.getText().toString());
        assertTrue(title.isShown() && title.getHeight() >= title.getLineHeight() && title.getBottom() <= icon.expandLayout.getHeight());
        ViewGroup grid = icon.expandLayout.findViewById(R.id.rv_parent_scroll);
        int shownBottom = grid.getHeight() - grid.getPaddingBottom(); // the list draws above the name's strip
        assertTrue(shownBottom <= title.getTop());
        for (int i = 0; i < 6; i++) {
            BubbleTextView app = (BubbleTextView) grid.getChildAt(i);
            assertTrue(app.getText() + " at " + app.getBottom(), app.getPaddingTop() >= 0
                    && app.getTotalPaddingTop() + app.getLineHeight() <= app.getHeight() && app.getBottom() <= shownBottom);
        }
    }

    /**
     * Its settings screen previews the folder's apps on its card; a background of the server's catalogue tapped there is
     * shown on the card and, on OK, on the folder on the desktop; after a restart the folder and its settings show it.
     */
    @Test
    public void settingsPreviewShowsABackgroundPickedFromTheServer() throws Exception {
        FolderIcon icon = startWithExpandedFolder();
        Launcher launcher = Launcher.getLauncher(icon.getContext());
        try (StoreServer server = StoreServer.start()) {
            EditTrayTest.menu(launcher, icon, 108);
            ShadowActivity.IntentForResult asked = shadowOf(launcher).getNextStartedActivityForResult();
            FolderSuperConfigActivity settings = Robolectric.buildActivity(FolderSuperConfigActivity.class, asked.intent).setup().get();
            RecyclerView rows = settings.findViewById(R.id.config_rv);
            ImageView picture = settings.findViewById(R.id.super_folder_bg), corner = settings.findViewById(R.id.super_folder_bg_rb);
            for (int i = 0; i < 500 && rows.getAdapter().getItemCount() < 8; i++) { // the catalogue comes from the server
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(View.GONE, settings.findViewById(R.id.loading).getVisibility());
            ViewGroup card = settings.findViewById(R.id.super_folder_card_view);
            assertEquals(2, card.getChildCount() - 6); // the apps, over the background, its four corners and its list
            rows.scrollToPosition(7);
            shadowOf(Looper.getMainLooper()).idle();
            View berry = rows.getLayoutManager().findViewByPosition(6); // under the Background title
            assertTrue(berry.isShown() && berry.getHeight() > 0);
            berry.performClick();
            for (int i = 0; i < 500 && (corner.getDrawable() == null || picture.getDrawable() == null); i++) { // its pictures come from the server's archive
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(card.isShown() && picture.getDrawable() != null && picture.getWidth() == card.getWidth());
            assertTrue(corner.isShown() && corner.getWidth() > 0 && corner.getRight() == card.getWidth());
            settings.findViewById(R.id.ok).performClick();
            assertEquals("Berry", theme.ThemePaths.getSuperFolderBgItem(settings, (int) icon.getFolderInfo().id).getName());
            shadowOf(launcher).receiveResult(asked.intent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
            ImageView onDesktop = icon.expandLayout.findViewById(R.id.expand_folder_bg_rb);
            assertTrue(onDesktop.isShown() && onDesktop.getDrawable() != null);

            Launcher again = Robolectric.buildActivity(Launcher.class).setup().get();
            EditTrayTest.idle();
            FolderIcon kept = (FolderIcon) EditTrayTest.tagged(again.getWorkspace(), "Work").get(0);
            assertNotNull(((ImageView) kept.expandLayout.findViewById(R.id.expand_folder_bg_rb)).getDrawable());
            EditTrayTest.menu(again, kept, 108);
            settings = Robolectric.buildActivity(FolderSuperConfigActivity.class, shadowOf(again).getNextStartedActivityForResult().intent).setup().get();
            corner = settings.findViewById(R.id.super_folder_bg_rb);
            for (int i = 0; i < 500 && corner.getDrawable() == null; i++) { // shown at once, from the saved background
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(corner.getDrawable());
            EditTrayTest.idle();
        }
    }

    /** What the expanded folder draws, at its size on the desktop. */
    static Bitmap drawn(View folder) {
        Bitmap bitmap = Bitmap.createBitmap(folder.getWidth(), folder.getHeight(), Bitmap.Config.ARGB_8888);
        folder.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The folder menu's colour fills the expanded folder's card; a background picked from the menu's list frames it instead. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void menuColourFillsTheCardAndAListedBackgroundFramesIt() throws Exception {
        FolderIcon icon = startWithExpandedFolder();
        Launcher launcher = Launcher.getLauncher(icon.getContext());
        EditTrayTest.menu(launcher, icon, 124);
        Dialog picker = ShadowDialog.getLatestDialog();
        ColorPickerLayout colours = (ColorPickerLayout) ((ViewGroup) picker.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        colours.setColor(0xFFE53935);
        picker.findViewById(android.R.id.button1).performClick();
        EditTrayTest.idle();
        Bitmap folder = drawn(icon.expandLayout);
        assertEquals(colours.getColor(), folder.getPixel(folder.getWidth() - 10, folder.getHeight() / 2));

        try (StoreServer server = StoreServer.start()) {
            EditTrayTest.menu(launcher, icon, 125);
            RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_folder_bg);
            for (int i = 0; i < 500 && (list.getChildCount() < 2 || ((ImageView) list.getChildAt(0)).getDrawable() == null
                    || ((ImageView) list.getChildAt(1)).getDrawable() == null); i++) {
                Thread.sleep(20); // the catalogue and its preview archive come from the server
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(2, list.getAdapter().getItemCount());
            assertNotNull(((ImageView) list.getChildAt(0)).getDrawable());
            list.getChildAt(0).performClick();
            EditTrayTest.idle();
        }
        folder = drawn(icon.expandLayout);
        assertEquals(0xFFFFB300, folder.getPixel(2, 2)); // the picked background's corner picture
        assertEquals(0, folder.getPixel(folder.getWidth() - 10, folder.getHeight() / 2)); // no colour on the card any more
    }
}
