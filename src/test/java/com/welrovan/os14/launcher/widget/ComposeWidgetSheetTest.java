/*
 * Exercises the compose widget's style sheet on a real launcher, using WidgetTestBase to place a
 * saved widget and open its menu. The first test waits for the sheet's list to fill, checks that
 * the first five styles have previews, taps the second, and checks the stored type, the view's
 * type and the drawn pixels. The second test serves a one-entry catalogue from a local StoreServer
 * whose zip does not exist, and checks that the progress bar shown by the tap is hidden again.
 * Native graphics mode makes drawing into a bitmap produce real pixels.
 */
package com.welrovan.os14.launcher.widget;

import com.welrovan.os14.launcher.WidgetTestBase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.widget.ComposeWidgetBottomDialogFragment;
import com.welrovan.os14.launcher.widget.ComposeWidgetView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.welrovan.theme.store.WallpaperSetTest;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.theme.util.LiveEffectHelper;
import storeserver.StoreServer;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ComposeWidgetSheetTest extends WidgetTestBase {
    /** The compose widget's sheet, opened by its long-press menu's edit, lists the built-in styles with their previews; a tap on one is the widget's new style, which it draws. */
    @Test
    public void sheetReplacesTheWidgetStyle() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ComposeWidgetView view = (ComposeWidgetView) savedWidget(launcher, 8032, 4, 2);

        widgetMenu(launcher, view, 105); // the widget's long-press menu: edit
        // The sheet is found by its fragment tag, so the edit menu item must have added it under
        // "widget_dialog".
        ComposeWidgetBottomDialogFragment sheet = (ComposeWidgetBottomDialogFragment) launcher.getSupportFragmentManager().findFragmentByTag("widget_dialog");
        RecyclerView list = sheet.requireView().findViewById(R.id.recyclerView);
        // The list fills asynchronously, so this polls up to 100 times, 50 ms apart (about 5
        // seconds), draining the main looper each time, and stops as soon as any item appears.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        idle();
        // At least five items are required because the loop below reads previews at positions 0 to
        // 4.
        assertTrue(list.getAdapter().getItemCount() >= 5);
        for (int i = 0; i < 5; i++) {
            // findViewHolderForAdapterPosition returns null for rows that are not laid out, so
            // these five must be on screen after the idle.
            android.widget.ImageView preview = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv);
            assertTrue(preview.getDrawable() != null);
        }
        // Position 1 is the second built-in style, which the asserts below expect to be
        // "internal_widget_2".
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv).performClick();
        idle();
        // The new style is checked in two places: the type stored for the widget id and the type
        // the view itself now holds.
        assertEquals("internal_widget_2", LiveEffectHelper.getWidgetType(launcher, view.getWidgetId()));
        assertEquals("internal_widget_2", view.getWidgetType());
        // the widget draws the style's layer: its blue shape
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(view.layers.getWidth(), view.layers.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.layers.draw(new android.graphics.Canvas(drawn));
        // The centre pixel must match exactly, so anything drawn over the middle of the shape
        // would fail this check.
        assertEquals(0xFF1E88E5, drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2));
    }

    /** A tap on a catalogue style whose download fails: the spinner that the tap showed goes away again. */
    @Test
    public void failedDownloadHidesTheSpinner() throws Exception {
        // The catalogue is written at files.example/compose-widget/index.json in a temp directory,
        // a layout that matches the download_url; no clock_gone.zip is written, so that download
        // fails.
        File data = Files.createTempDirectory("sheet-data").toFile();
        File catalogue = new File(data, "files.example/compose-widget/index.json");
        catalogue.getParentFile().mkdirs();
        Files.write(catalogue.toPath(), ("{\"version\":\"1\",\"nodes\":[{\"name\":\"clock_gone\",\"resources\":{\"name\":\"clock_gone\","
                + "\"preview_name\":\"clock_gone\",\"download_url\":\"https://files.example/compose-widget/clock_gone.zip\"}}]}").getBytes(StandardCharsets.UTF_8));
        // try-with-resources closes the server even when an assertion fails.
        try (StoreServer server = new StoreServer(data)) {
            Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
            ComposeWidgetView view = (ComposeWidgetView) savedWidget(launcher, 8032, 4, 2);
            widgetMenu(launcher, view, 105); // the widget's long-press menu: edit
            ComposeWidgetBottomDialogFragment sheet = (ComposeWidgetBottomDialogFragment) launcher.getSupportFragmentManager().findFragmentByTag("widget_dialog");
            RecyclerView list = sheet.requireView().findViewById(R.id.recyclerView);
            // The built-in list's size is the index of the catalogue entry: with, say, 5 built-in
            // styles, the catalogue style sits at position 5 and the list holds 6 items.
            int last = sheet.addInternalWidgets().size(); // the catalogue's style comes after the built-in ones
            WallpaperSetTest.await(() -> list.getAdapter().getItemCount() == last + 1);
            // Scrolled into view so that its view holder exists for the click.
            list.scrollToPosition(last);
            idle();
            View progress = sheet.requireView().findViewById(R.id.os_progress_bar);
            list.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.iv).performClick();
            // The spinner is checked right after the click, before the failed download has been
            // handled.
            assertEquals(View.VISIBLE, progress.getVisibility());
            WallpaperSetTest.await(() -> progress.getVisibility() == View.GONE);
            assertEquals(View.GONE, progress.getVisibility());
            idle();
        }
    }
}
