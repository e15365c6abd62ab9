/*
 * Builds the theme category view by hand inside a store activity and lays it out at a fixed
 * 1080x1920 size. It then reads the grid's item count, the texts of the cells that were laid out,
 * and the intent that a tap on one cell starts.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import com.welrovan.os14.launcher.R;

/** The store's theme category page: its grid shows the six categories, each a picture and a name, and a tap opens that category. */
@RunWith(RobolectricTestRunner.class)
public class ThemeCategoryViewTest {
    /**
     * A GridView only creates its cell views during layout; without this, getChildAt returns null
     * and the text walk finds nothing.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Walks depth first in child order, so the collected texts follow cell order; a cell with two
     * TextViews would add two entries.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }

    @Test
    public void themeCategoryGridShowsItsSixCategories() {
        SimpleStoreActivity store = StoreScreensTest.open("THEME");
        ThemeCategoryView categories = new ThemeCategoryView(store);
        // The view is not created by an activity here, so onCreate is called directly, with no
        // saved state, before layout.
        categories.onCreate(null);
        layOut(categories);
        GridView grid = categories.findViewById(R.id.id_7f0a07d3);
        assertEquals(6, grid.getAdapter().getCount());
        List<String> shown = new ArrayList<>();
        texts(grid, shown);
        assertEquals(List.of("Dark", "Nature", "Cute", "Simple", "Colorful", "Neon"), shown);
        // Position 1 is the second cell, "Nature", and the started intent is expected to carry
        // that name as its "wallpaper_data" extra.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent opened = shadowOf(store).getNextStartedActivity();
        assertEquals(ThemeEachCategoryActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Nature", opened.getSerializableExtra("wallpaper_data"));
    }
}
