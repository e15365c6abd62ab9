/*
 * Drives the customization picker activity under Robolectric: its theme fragment must build the
 * wallpaper, colour and icon-stroke sections, back must move the task behind, and every colour
 * tile must fit inside its padded parent. The static preview() helper is also used by
 * PickerApplyTest. It posts a render request on the grid provider's executor, then polls the main
 * looper until the launcher's preview view appears in the preview card.
 */
package com.android.wallpaper.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import androidx.fragment.app.n_2;

import app.callbacks.CallbackDispatcher;
import app.palette.GridControlProvider;
import app.picker.customization.PreviewSurfaceCallback;
import app.picker.customization.ThemePickerFragment;

@RunWith(RobolectricTestRunner.class)
public class CustomizationPickerActivityTest {
    @Test
    public void pickerShowsItsPreviewColourAndShapeSections() throws Exception {
        CustomizationPickerActivity activity = Robolectric.buildActivity(CustomizationPickerActivity.class).setup().get();
        // Fragment transactions and posted work run only when the main looper is idled, so the
        // sections are read after this.
        shadowOf(Looper.getMainLooper()).idle();
        ThemePickerFragment fragment = (ThemePickerFragment) activity.getSupportFragmentManager().findFragmentById(com.android.wallpaper.R.id.main_content);
        assertNotNull(fragment.wallpaperSection);
        assertNotNull(fragment.colorSection);
        assertNotNull(fragment.iconStrokeSection);
        assertTrue(((ViewGroup) activity.findViewById(0x7f0a0853)).getChildCount() >= 2);

        // The preview asks the launcher's grid_control provider for the desktop (n_2 15, as a new surface does): the
        // launcher renders its dock and apps, and the picker shows that view in the preview card.
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Main");
        // A launchable activity is registered so the launcher's preview has an app to place on the
        // desktop.
        IntentFilter launchable = new IntentFilter(Intent.ACTION_MAIN);
        launchable.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(mail, launchable);
        assertNotNull(preview(fragment));
    }

    @Test
    public void backLeavesThePicker() {
        CustomizationPickerActivity activity = Robolectric.buildActivity(CustomizationPickerActivity.class,
                com.welrovan.os14.launcher.IconLookTest.openFromSettings("pref_wallpaper_and_style", CustomizationPickerActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The assertion expects back to move the whole task behind rather than only finish this
        // screen.
        activity.onBackPressed();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void everyColourSwatchShowsWhole() {
        CustomizationPickerActivity activity = Robolectric.buildActivity(CustomizationPickerActivity.class,
                com.welrovan.os14.launcher.IconLookTest.openFromSettings("pref_wallpaper_and_style", CustomizationPickerActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ThemePickerFragment fragment = (ThemePickerFragment) activity.getSupportFragmentManager().findFragmentById(com.android.wallpaper.R.id.main_content);
        List<View> tiles = PickerApplyTest.find(fragment.colorSection.sectionView, View.class, new ArrayList<>());
        // find collects every shown descendant, so only option tiles are kept before counting the
        // ten swatches.
        tiles.removeIf(v -> v.getId() != com.welrovan.os14.launcher.R.id.option_tile);
        assertEquals(10, tiles.size());
        for (View tile : tiles) {
            View swatch = (View) tile.getParent(); // draws its children inside its padding
            // The tile's bottom must not reach into the parent's bottom padding: a swatch 100 high
            // with padding 8 needs a tile bottom of at most 92.
            assertTrue(tile.getBottom() <= swatch.getHeight() - swatch.getPaddingBottom());
        }
    }

    /** Asks the launcher for the picker's desktop preview, as a new preview surface does, and gives the view shown in the preview card. */
    public static View preview(ThemePickerFragment fragment) throws InterruptedException {
        PreviewSurfaceCallback preview = fragment.wallpaperHeaderController.previewController;
        Bundle request = new Bundle();
        // The width, height and callback id tie the render to this fragment's preview controller.
        request.putInt("width", 540);
        request.putInt("height", 960);
        request.putInt("callback_id", preview.callbackId);
        // The request runs off the main thread, so the result reaches the card only after the
        // looper runs what the executor posts.
        GridControlProvider.EXECUTOR.submit(new n_2(preview.manager, 15, request, new CallbackDispatcher(preview, 1)));
        ViewGroup card = (ViewGroup) preview.surfaceView.getParent();
        // Polls up to 400 times at 25 ms, about 10 seconds, idling the main looper each round; if
        // the view never appears the method returns null.
        for (int i = 0; i < 400 && card.findViewById(com.welrovan.os14.launcher.R.id.preview_view) == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return card.findViewById(com.welrovan.os14.launcher.R.id.preview_view);
    }
}
