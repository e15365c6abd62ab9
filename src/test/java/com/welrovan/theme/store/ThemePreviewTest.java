/*
 * Opens the store on its Mine tab against a local test server and finds the launcher's built-in
 * theme in the theme tab's list. It taps that theme's icon and builds the preview screen from the
 * intent the store started. It then checks the theme name on the preview. It also checks that the
 * icon-shape picker hides the apply button while it is up, and that back removes the picker and
 * brings the button back without finishing the screen.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.launcher.ui.ThemeViewHolder3;
import model.ThemeItem;
import storeserver.StoreServer;

/** In Mine, a tap on the launcher's own built-in theme opens its preview screen, and its shape button the icon-shape picker. */
@RunWith(RobolectricTestRunner.class)
public class ThemePreviewTest {
    @Test
    public void builtInThemeOpensItsPreview() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            SimpleStoreActivity store = StoreScreensTest.open("MINE");
            // Tab views fill in later; await polls up to 400 times at 25 ms, about ten seconds,
            // and idles the main looper on each pass.
            WallpaperSetTest.await(() -> store.getMineFragment().getTabViews().get(0) != null);
            MineThemeTabView mine = (MineThemeTabView) store.getMineFragment().getTabViews().get(0);
            int position = 0;
            while (!"com.welrovan.os14.launcher.ios".equals(((ThemeItem) mine.themes.get(position)).packageName)) position++;
            RecyclerView list = mine.themeList;
            // A row has no view holder until it is scrolled into view and laid out; p is an
            // effectively final copy so the lambda can capture it.
            list.scrollToPosition(position);
            int p = position;
            WallpaperSetTest.await(() -> list.findViewHolderForAdapterPosition(p) != null);
            ((ThemeViewHolder3) list.findViewHolderForAdapterPosition(p)).checkIcon.performClick();
            ThemePreviewActivity preview = Robolectric.buildActivity(ThemePreviewActivity.class,
                    shadowOf(store).getNextStartedActivity()).setup().get();
            assertEquals(((ThemeItem) mine.themes.get(p)).name, preview.getBinding().themeName.getText().toString());

            // The shape button opens the icon-shape picker over the preview; back closes it and keeps the screen.
            preview.getBinding().iconShapeButton.performClick();
            WallpaperSetTest.await(() -> preview.previewFragment != null && preview.previewFragment.isResumed());
            assertEquals(31, preview.previewFragment.getShapes2().size());
            assertEquals(View.GONE, preview.getBinding().applyButton.getVisibility());
            // Back is taken by closing the picker, so the preview activity itself is not
            // finishing.
            preview.onBackPressed();
            assertNull(preview.previewFragment);
            assertEquals(View.VISIBLE, preview.getBinding().applyButton.getVisibility());
            assertFalse(preview.isFinishing());
        }
    }
}
