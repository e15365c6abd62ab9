/*
 * Applies or saves the image cropped in WallpaperCropperActivity. onPreExecute reads the crop and
 * the portrait or landscape choice on the UI thread, doInBackground scales and writes, and
 * onPostExecute reports. In crop-only mode the result goes to temp_wallpaper.png in the cache
 * directory and the activity finishes; otherwise the bitmap becomes the wallpaper for the target
 * given at construction. In both modes the applied image is recorded through WallpaperSetActivity.
 * cropped, checkedId and progressBar are set in onPreExecute and read afterwards, so the task must
 * run through execute.
 */
package app.launcher.ui;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.welrovan.os14.launcher.R;
import com.welrovan.theme.ThemeUtils;
import com.welrovan.theme.store.MobclickThemeReceiver;
import com.welrovan.theme.store.WallpaperCropperActivity;
import com.welrovan.theme.store.WallpaperSetActivity;
import com.welrovan.theme.store.util.WallpaperUtils;

import display.WallpaperSizeUtil;
import model.WallpaperItem2;

import java.io.File;

/**
 * Wallpaper set task
 */
public final class WallpaperSetTask extends AsyncTask {

    public final WallpaperCropperActivity activity;
    public final Context context;
    public final int target;
    public Bitmap cropped = null;
    /**
     * Stays -1 if reading the radio group fails, which later selects no desired size.
     */
    public int checkedId = -1;
    public ProgressBar progressBar;

    public WallpaperSetTask(WallpaperCropperActivity activity, Context context, int where) {
        this.activity = activity;
        this.context = context;
        this.target = where;
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        try {
            this.cropped = activity.scaleBitmap(this.cropped);
            if (activity.onlyCrop) {
                // Save the image to a file
                final String fileDestination =  context.getCacheDir()
                        + File.separator
                        + "temp_wallpaper.png";
                final File out = new File(fileDestination);
                if(out.exists()) {
                    out.delete();
                }

                ThemeUtils.saveBitmap(fileDestination, cropped, Bitmap.CompressFormat.PNG);

                // RESULT_OK is set only after the save returns; an exception before this point
                // skips it, and the activity still finishes in onPostExecute.
                activity.setResult(Activity.RESULT_OK);

            } else {
                PointF desiredSize;
                // Portrait asks the system for the optimal size and landscape for twice its width,
                // e.g. 1080 by 1920 becomes 2160 by 1920; each choice is also saved. With no known
                // radio id nothing is suggested and desiredSize stays null.
                if (this.checkedId == R.id.radio_portrait) {
                    desiredSize = new PointF(WallpaperSizeUtil.optimalWidth, WallpaperSizeUtil.optimalHeight);
                    activity.wallpaperManager.suggestDesiredDimensions(WallpaperSizeUtil.optimalWidth, WallpaperSizeUtil.optimalHeight);
                    WallpaperUtils.saveSuggestWallpaperDimension(activity.getApplicationContext());
                } else if (this.checkedId == R.id.radio_landscape) {
                    desiredSize = new PointF((float) (WallpaperSizeUtil.optimalWidth * 2), (float) WallpaperSizeUtil.optimalHeight);
                    activity.wallpaperManager.suggestDesiredDimensions(WallpaperSizeUtil.optimalWidth * 2, WallpaperSizeUtil.optimalHeight);
                    WallpaperUtils.saveSuggestWallpaperDimension(activity.getApplicationContext());
                } else {
                    desiredSize = null;
                }

                // 3 sets both the home and the lock screen wallpaper
                if (this.target == 3) {
                    activity.wallpaperManager.setBitmap(this.cropped);
                    WallpaperUtils.realSetWallpaper(activity, this.cropped, desiredSize, WallpaperManager.FLAG_LOCK);
                } else if (this.target == WallpaperManager.FLAG_SYSTEM) {
                    activity.wallpaperManager.setBitmap(this.cropped);
                } else {
                    WallpaperUtils.realSetWallpaper(activity, cropped, desiredSize, target);
                }
            }

            // Runs in both modes: a picked image is recorded by its uri, otherwise a store
            // wallpaper is recorded by name with the cropped bitmap.
            Uri imageUri = activity.imageUri;
            if (imageUri != null) {
                WallpaperSetActivity.saveAppliedUri(activity, imageUri);
            } else {
                WallpaperItem2 wallpaperData = activity.wallpaperData;
                if (wallpaperData != null) {
                    WallpaperSetActivity.saveAppliedBitmap(wallpaperData.name, this.cropped);
                }
            }

            return true;
        } catch (OutOfMemoryError e) {
            // A false result from either catch makes onPostExecute show the failure message.
            System.gc();
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final void onPostExecute(Object result) {

        super.onPostExecute(result);

        progressBar.setVisibility(View.INVISIBLE);

        // In crop-only mode the result is ignored and the activity just finishes.
        if (!activity.onlyCrop) {
            if ((Boolean) result) {
                Toast.makeText(activity.getApplicationContext(), R.string.theme_set_complete, Toast.LENGTH_LONG).show();
            } else {
                ((ProgressBar) this.activity.findViewById(R.id.wallpaper_progress)).setVisibility(View.INVISIBLE);
                Toast.makeText(activity.getApplicationContext(), R.string.theme_cropper_None, Toast.LENGTH_SHORT).show();
            }
        } else {
            activity.finish();
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();

        (progressBar = (ProgressBar) activity.findViewById(R.id.wallpaper_progress)).setVisibility(View.VISIBLE);

        // The logged event tells a picked image (imageUri set) from a store wallpaper.
        if (activity.imageUri == null) {
            MobclickThemeReceiver.logEvent(activity.getApplicationContext(), "theme_wallpaper_click_set_wallpaper");
        } else {
            MobclickThemeReceiver.logEvent(activity.getApplicationContext(), "theme_mine_click_set_wallpaper");
        }

        try {
            // Views are read here on the UI thread before doInBackground starts; if this throws,
            // cropped stays null and checkedId stays -1.
            this.cropped = activity.cropImageView.getCroppedImage();
            this.checkedId = activity.radioGroup.getCheckedRadioButtonId();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
