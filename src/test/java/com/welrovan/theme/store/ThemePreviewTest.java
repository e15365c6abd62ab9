package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.launcher.ui.ThemeViewHolder3;
import model.ThemeItem;
import storeserver.StoreServer;

/** In Mine, a tap on the launcher's own built-in theme opens its preview screen. */
@RunWith(RobolectricTestRunner.class)
public class ThemePreviewTest {
    @Test
    public void builtInThemeOpensItsPreview() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            SimpleStoreActivity store = StoreScreensTest.open("MINE");
            WallpaperSetTest.await(() -> store.getMineFragment().getTabViews().get(0) != null);
            MineThemeTabView mine = (MineThemeTabView) store.getMineFragment().getTabViews().get(0);
            int position = 0;
            while (!"com.welrovan.os14.launcher.ios".equals(((ThemeItem) mine.themes.get(position)).packageName)) position++;
            RecyclerView list = mine.themeList;
            list.scrollToPosition(position);
            int p = position;
            WallpaperSetTest.await(() -> list.findViewHolderForAdapterPosition(p) != null);
            ((ThemeViewHolder3) list.findViewHolderForAdapterPosition(p)).checkIcon.performClick();
            ThemePreviewActivity preview = Robolectric.buildActivity(ThemePreviewActivity.class,
                    shadowOf(store).getNextStartedActivity()).setup().get();
            assertEquals(((ThemeItem) mine.themes.get(p)).name, preview.getBinding().themeName.getText().toString());
        }
    }
}
