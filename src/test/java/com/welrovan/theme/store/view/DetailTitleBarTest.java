package com.welrovan.theme.store.view;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailTitleBarTest {
    /** The detail pages' title bar binds its layout through the merged mapper (the theme module's), and its back icon closes the page. */
    @Test
    public void bindsThroughThemeMapperAndBackClosesPage() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        DetailTitleBar bar = new DetailTitleBar(page, null);
        assertSame(bar.findViewById(0x7f0a010b), bar.binding.imageView);
        assertSame(bar.getChildAt(0), bar.binding.getRoot());
        bar.binding.imageView.performClick();
        assertTrue(page.isFinishing());
    }
}
