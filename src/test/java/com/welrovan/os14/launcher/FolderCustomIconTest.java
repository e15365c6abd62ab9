/*
 * Tests that a desktop folder keeps an icon picked from an icon pack. A fake pack activity is
 * registered and a folder is stored and bound by a reload. The edit-icon dialog is then driven,
 * the pack's pick is answered with a red 6 x 4 bitmap, and the model is reloaded. The new
 * FolderIcon must show that bitmap. Picking the launcher entry afterwards must bring back the
 * normal item preview.
 */
package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import androidx.appcompat.app.AlertDialog;

import com.welrovan.os14.launcher.FolderIcon;
import com.welrovan.os14.launcher.FolderInfo;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherModel;
import com.welrovan.os14.launcher.LauncherSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** A folder's own icon, picked in the icon edit dialog from an icon pack, is stored and shows again after a reload. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FolderCustomIconTest {
    @Test
    public void folderKeepsItsCustomIconAfterTheLauncherReloads() {
        ComponentName pack = new ComponentName("com.example.pack", "com.example.pack.Icons");
        // The pack exists only as an activity with this intent filter. That is what lets it show
        // up as the dialog's second source, at list position 1.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(pack);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(pack, new IntentFilter("org.adw.launcher.THEMES"));
        Launcher launcher = HotseatTest.start(false);
        FolderInfo folder = new FolderInfo();
        folder.title = "Work";
        LauncherModel.addItemToDatabase(launcher, folder, LauncherSettings.Favorites.CONTAINER_DESKTOP, 1, 0, 0);
        HotseatTest.idle();
        // The folder was written straight to the database, so a reload is needed before the
        // workspace holds a FolderIcon for it.
        launcher.getModel().startLoader();
        HotseatTest.idle();

        // Long-press menu "edit": the icon sources are the launcher itself and the pack; the pack's pick comes back as request 16.
        FolderIcon icon = launcher.getWorkspace().getFolderIconForId(folder.id);
        launcher.createEditItemInfo(icon).showEditIconDialog(icon.getFolderInfo(), null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // The pack pick was started for a result. Its intent is captured so the result below can
        // be delivered against it.
        Intent pick = shadowOf(launcher).getNextStartedActivityForResult().intent;
        Bitmap custom = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        custom.eraseColor(Color.RED);
        // The picked bitmap travels back in the "icon" extra. Its size and colour are distinct, so
        // the checks below can tell it apart from a preview.
        shadowOf(launcher).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("icon", custom));
        HotseatTest.idle();

        // The reload builds new views, so the bitmap shown next must come from what was stored.
        launcher.getModel().startLoader();
        HotseatTest.idle();
        FolderIcon reloaded = launcher.getWorkspace().getFolderIconForId(folder.id);
        // reloaded != icon confirms the view was rebuilt. customIcon confirms the flag was kept in
        // the stored FolderInfo.
        assertTrue(reloaded != icon && reloaded.getFolderInfo().customIcon);
        Bitmap shown = ((BitmapDrawable) reloaded.mPreviewBackground.getDrawable()).getBitmap();
        // A width of 6 shows the stored bitmap is the one displayed, not a rescaled preview.
        assertEquals(6, shown.getWidth());
        assertEquals(Color.RED, shown.getPixel(1, 1));

        // Picking the launcher itself gives the reloaded folder its item preview back.
        launcher.createEditItemInfo(reloaded).showEditIconDialog(reloaded.getFolderInfo(), null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Position 0, the launcher itself, must clear the flag and replace the bitmap drawable.
        assertFalse(reloaded.getFolderInfo().customIcon || reloaded.mPreviewBackground.getDrawable() instanceof BitmapDrawable);
    }
}
