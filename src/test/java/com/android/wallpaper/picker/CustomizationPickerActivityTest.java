package com.android.wallpaper.picker;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.picker.customization.PreviewSurfaceCallback;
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

        // The launcher's preview renderer leaves its view under the preview's callback id and says so.
        PreviewSurfaceCallback preview = fragment.wallpaperHeaderController.previewController;
        View rendered = new View(activity);
        PreviewSurfaceCallback.pendingCallbacks.put(preview.callbackId, rendered);
        activity.sendBroadcast(new Intent("workspace_update_immediately").setPackage(activity.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(preview.surfaceView.getParent(), rendered.getParent());
    }
}
