/*
 * Opens the store's Theme tab against a local test server and waits for its feed. It taps the
 * search button and builds the search screen from the intent that was started. It checks that a
 * tapped hot word fills the search field, and that typed text drives the result list. One word
 * finds one theme, two words that a theme shares still find it, and two words no single theme
 * shares find nothing.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import model.ThemeItem;
import storeserver.StoreServer;

/** The Theme tab's search button opens the search; typed words find catalogue themes by category or tag. */
@RunWith(RobolectricTestRunner.class)
public class ThemeSearchTest {
    @Test
    public void searchFindsThemesByCategoryAndTag() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            SimpleStoreActivity store = StoreScreensTest.open("THEME");
            // Waiting for a non-empty feed makes sure the catalogue has arrived before the search
            // screen is opened.
            WallpaperSetTest.await(() -> store.getThemeFragment().getFeedView() != null
                    && !store.getThemeFragment().getFeedView().getThemeDataList().isEmpty());
            store.getThemeFragment().getBinding().firstImageView.performClick();
            ThemeSearchMainActivity search = Robolectric.buildActivity(ThemeSearchMainActivity.class,
                    shadowOf(store).getNextStartedActivity()).setup().get();
            // A hot word (a catalogue category) tapped under the empty field fills it.
            android.widget.TextView hotWord = (android.widget.TextView) search.getBinding().flowLayout.getChildAt(0);
            StoreScreensTest.assertTappable(search.getBinding().backEditText);
            StoreScreensTest.assertTappable(hotWord);
            StoreScreensTest.assertApart(search.getBinding().backEditText, hotWord);
            hotWord.performClick();
            assertEquals(hotWord.getText().toString(), search.getBinding().backEditText.getText().toString());
            // Results are read right after setText, so the search must run as the text changes,
            // with no wait needed.
            search.getBinding().backEditText.setText("DARK");
            assertEquals(1, search.searchResults.size());
            assertEquals("Neon", ((ThemeItem) search.searchResults.get(0)).name);
            // The found theme's card fills the page under the field.
            WallpaperSetTest.await(() -> search.getBinding().recyclerView.getChildCount() == 1);
            StoreScreensTest.assertTappable(search.getBinding().recyclerView.getChildAt(0));
            search.getBinding().backEditText.setText("blue nature");
            assertEquals("Ocean", ((ThemeItem) search.searchResults.get(0)).name);
            // "blue" matched Ocean above, but with "dark" added nothing matches, so every typed
            // word must match.
            search.getBinding().backEditText.setText("blue dark");
            assertEquals(0, search.searchResults.size());
        }
    }
}
