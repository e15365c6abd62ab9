/*
 * Routes a dialog button press by a numeric action code chosen at construction, casting the stored
 * target to the type that code expects. Code 0 confirms the colour picker's current selection.
 * Codes 1 and 2 cancel the dialog and finish an image or video selector activity. Code 3 and any
 * other code start a wallpaper-setting task whose mode comes from the button that was pressed.
 */
package ui.dialog;

import android.content.DialogInterface;
import android.os.AsyncTask;

import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.VideoSelectorActivity;
import com.welrovan.theme.store.WallpaperCropperActivity;
import com.welrovan.theme.store.WallpaperSetActivity;

import app.launcher.ui.WallpaperSetTask;
import app.launcher.ui.WallpaperSetTask2;

public final class DialogActionListener implements DialogInterface.OnClickListener {

    public final int actionType;
    /**
     * Must be of the type the action code casts to, or onClick throws ClassCastException.
     */
    public final Object target;

    public DialogActionListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (actionType) {
            case 0: {
                ColorPickerDialogFragment fragment = (ColorPickerDialogFragment) target;
                fragment.selectColor(fragment.selectedColor);
                return;
            }
            case 1: {
                dialog.cancel();
                ImageSelectorActivity activity = (ImageSelectorActivity) target;
                activity.finish();
                return;
            }
            case 2: {
                dialog.cancel();
                VideoSelectorActivity activity = (VideoSelectorActivity) target;
                activity.finish();
                return;
            }
            case 3: {
                // First choice maps to 1, second to 2, anything else to 3
                int homeScreen = 2;
                if (which == 0) {
                    homeScreen = 1;
                } else if (which != 1) {
                    homeScreen = 3;
                }
                // The cropper activity is read from field b of the target, not from the target
                // itself.
                WallpaperCropperActivity activity =
                        (WallpaperCropperActivity) ((androidx.appcompat.app.b_2) target).b;
                // Runs on the shared thread pool executor, so several tasks may run in parallel
                // rather than one after another.
                new WallpaperSetTask(
                        activity,
                        activity,
                        homeScreen
                ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                return;
            }
            // Every code outside 0 to 3, for example 4, lands here and expects a
            // WallpaperSetActivity target.
            default: {
                int homeScreen = 2;
                if (which == 0) {
                    homeScreen = 1;
                } else if (which != 1) {
                    homeScreen = 3;
                }
                new WallpaperSetTask2(
                        (WallpaperSetActivity) target,
                        (WallpaperSetActivity) target,
                        homeScreen
                ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                return;
            }
        }
    }
}
