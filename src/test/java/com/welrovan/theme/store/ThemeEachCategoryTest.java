/*
 * Fetches the theme catalogue from a local test server, then opens a category screen with the
 * category label in the intent, as the category grid does. It checks that the screen lists exactly
 * the one theme of that category and that no loading dialog is left.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;

import com.welrovan.theme.store.config.ThemeConfigService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import model.ThemeItem;
import storeserver.StoreServer;

/** A theme category's screen (opened with the category label, as the category grid does) lists that category's themes. */
@RunWith(RobolectricTestRunner.class)
public class ThemeEachCategoryTest {
    @Test
    public void categoryScreenListsItsThemes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        try (StoreServer server = StoreServer.start()) {
            // The helper runs the refresh and is given this action to wait for, so the catalogue
            // is in place before the screen is built and reads it.
            StoreCatalogueTest.await(context, "com.welrovan.themeaction_uninstalled_theme", () -> ThemeConfigService.refresh(context));
            // setup() runs the activity through its whole start, so the list is expected to be
            // filled when it returns.
            ThemeEachCategoryActivity activity = Robolectric.buildActivity(ThemeEachCategoryActivity.class,
                    new Intent(context, ThemeEachCategoryActivity.class).putExtra("wallpaper_data", "Nature")).setup().get();
            assertEquals(1, activity.themes.size());
            assertEquals("Ocean", ((ThemeItem) activity.themes.get(0)).name);
            // The loading dialog field must be null once the list is shown.
            assertNull(activity.loadingDialog);
        }
    }
}
