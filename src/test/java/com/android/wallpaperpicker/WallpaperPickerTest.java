/*
 * Checks the wallpaper picker activity under Robolectric with a paused main looper and native
 * graphics: opening it through the system's set-wallpaper intent, picking an image through its
 * result flow, listing and setting saved wallpapers from the database, and choosing a plain
 * colour. Helpers write solid-colour PNGs, find the colour picker view in a dialog, and press the
 * crop button, then read back the bitmap the shadow WallpaperManager recorded.
 */
package com.android.wallpaperpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.welrovan.os14.launcher.R;

import java.io.File;

import wallpaper.DatabaseHelper;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperPickerTest {
    /** The system's SET_WALLPAPER opens the picker (its actions readable); a picked image is shown, then set as wallpaper. */
    @Test
    public void setWallpaperOpensThePickerWhichSetsAPickedImage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = image(app.getCacheDir(), "picked.png", Color.BLUE);
        Intent set = new Intent(Intent.ACTION_SET_WALLPAPER);
        // Resolving the intent checks that the manifest routes SET_WALLPAPER to this activity.
        ResolveInfo info = app.getPackageManager().resolveActivity(set, 0);
        assertEquals(WallpaperPickerActivity.class.getName(), info.activityInfo.name);
        WallpaperPickerActivity picker = Robolectric.buildActivity(WallpaperPickerActivity.class,
                set.setClassName(app, info.activityInfo.name)).setup().get();
        // Each action's label stays on one line.
        for (int id : new int[] {R.id.wallpaper_color, R.id.wallpaper_properties, R.id.wallpaper_store, R.id.set_wallpaper_button}) {
            // A line count of 1 means the label did not wrap.
            assertEquals(1, ((android.widget.TextView) picker.findViewById(id)).getLineCount());
        }

        // The pick button starts an activity for result, and the test answers it directly with the
        // file's Uri.
        picker.findViewById(R.id.wallpaper_pick).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(WallpaperPickerActivity.REQUEST_CODE_PICK_IMAGE, pick.requestCode);
        shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Bitmap wallpaper = setAndCheck(picker);
        // The blue centre pixel shows the picked image, not another one, became the wallpaper.
        assertEquals(Color.BLUE, wallpaper.getPixel(wallpaper.getWidth() / 2, wallpaper.getHeight() / 2));
    }

    /** A saved wallpaper's tile is listed, shown when tapped, and set by the set button. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // the native decodeFile of the saved thumbnails needs java.io opened to Robolectric
    public void savedWallpaperTileIsShownAndSet() throws Exception {
        // This first activity only supplies a files folder and the database helper held in
        // savedImages.
        WallpaperPickerActivity first = Robolectric.buildActivity(WallpaperPickerActivity.class).setup().get();
        File saved = image(first.getFilesDir(), "wallpaper1", Color.GREEN);
        image(first.getFilesDir(), "wallpaperthumb1", Color.GREEN);
        ContentValues values = new ContentValues();
        // The row names the two files written just above, relative to the files folder.
        values.put("image_thumbnail", "wallpaperthumb1");
        values.put("image", saved.getName());
        ((DatabaseHelper) first.savedImages.payload).getWritableDatabase().insert("saved_wallpaper_images", null, values);

        // A second picker reads the row while it is created; its last strip child is taken as the
        // saved tile.
        WallpaperPickerActivity picker = Robolectric.buildActivity(WallpaperPickerActivity.class).setup().get();
        picker.wallpaperStrip.getChildAt(picker.wallpaperStrip.getChildCount() - 1).performClick();
        setAndCheck(picker);
    }

    /** A picked image that is set as wallpaper joins the saved strip of the next picker. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // the next picker decodes the saved thumbnail with decodeFile
    public void setPickedImageJoinsTheSavedStrip() throws Exception {
        WallpaperPickerActivity picker = Robolectric.buildActivity(WallpaperPickerActivity.class).setup().get();
        // The count before picking lets the next picker be checked for exactly one extra tile.
        int tiles = picker.wallpaperStrip.getChildCount();
        File file = image(picker.getCacheDir(), "picked.png", Color.RED);
        picker.findViewById(R.id.wallpaper_pick).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(picker).getNextStartedActivityForResult();
        shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        setAndCheck(picker);

        WallpaperPickerActivity next = Robolectric.buildActivity(WallpaperPickerActivity.class).setup().get();
        assertEquals(tiles + 1, next.wallpaperStrip.getChildCount());
        // The new tile sits at the old count's index, right after the tiles that were already
        // there.
        next.wallpaperStrip.getChildAt(tiles).performClick();
        setAndCheck(next);
    }

    /** The picker's colour button: the colour confirmed in its dialog becomes a plain wallpaper. */
    @Test
    public void colourChosenInThePickerBecomesTheWallpaper() {
        WallpaperPickerActivity picker = Robolectric.buildActivity(WallpaperPickerActivity.class).setup().get();
        picker.findViewById(R.id.wallpaper_color).performClick();
        // The colour button opens an AlertDialog; its picker layout is found by walking the decor
        // view.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        com.solririo.preferencelib.preferences.colorpicker.ColorPickerLayout layout = find(dialog.getWindow().getDecorView());
        layout.setColor(Color.MAGENTA);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow WallpaperManager keeps the bitmap set for the system flag.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(picker)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(Color.MAGENTA, wallpaper.getPixel(wallpaper.getWidth() / 2, wallpaper.getHeight() / 2));
    }

    /**
     * Depth-first search that returns the first ColorPickerLayout found, or null when there is
     * none.
     */
    static com.solririo.preferencelib.preferences.colorpicker.ColorPickerLayout find(android.view.View view) {
        if (view instanceof com.solririo.preferencelib.preferences.colorpicker.ColorPickerLayout) {
            return (com.solririo.preferencelib.preferences.colorpicker.ColorPickerLayout) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                com.solririo.preferencelib.preferences.colorpicker.ColorPickerLayout found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static File image(File dir, String name, int color) throws Exception {
        File file = new File(dir, name);
        // A 200 by 400 solid bitmap saved as PNG, which is lossless, so its pixel colour reads
        // back exactly.
        Bitmap bitmap = Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static Bitmap setAndCheck(WallpaperPickerActivity picker) throws Exception {
        // Waits up to 200 rounds of 20 ms, about 4 seconds, for the crop button to enable once the
        // image has loaded, idling the main looper each round.
        for (int i = 0; i < 200 && !picker.cropButton.isEnabled(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(picker.cropButton.isEnabled());
        // AsyncTasks then run inline, so the set work finishes within the click and the following
        // idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        picker.cropButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A successful set finishes the picker with RESULT_OK.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return shadowOf(WallpaperManager.getInstance(picker)).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }
}
