package com.android.wallpaper.picker;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.picker.customization.ThemePickerFragment;

@RunWith(RobolectricTestRunner.class)
public class CustomizationPickerActivityTest {
    @Test
    public void pickerShowsItsPreviewColourAndShapeSections() {
        CustomizationPickerActivity activity = Robolectric.buildActivity(CustomizationPickerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ThemePickerFragment fragment = (ThemePickerFragment) activity.getSupportFragmentManager().findFragmentById(com.android.wallpaper.R.id.main_content);
        assertNotNull(fragment.wallpaperSection);
        assertNotNull(fragment.colorSection);
        assertNotNull(fragment.iconStrokeSection);
        assertTrue(((ViewGroup) activity.findViewById(0x7f0a0853)).getChildCount() >= 2);
    }
}
