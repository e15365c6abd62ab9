/*
 * Sets the preview image of a WallpaperSetActivity as the wallpaper on a background thread.
 * onPreExecute runs first on the UI thread: it shows a view, logs an event chosen by whether the
 * activity has a wallpaperUri, and takes the bitmap from previewImage. doInBackground then crops
 * that bitmap, applies it to the target, messages the activity's handler, records the applied
 * wallpaper and broadcasts action_theme_install_update. The result is Boolean.TRUE on success and
 * Boolean.FALSE on any caught error.
 */
package app.launcher.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;

import com.welrovan.theme.store.MobclickThemeReceiver;
import com.welrovan.theme.store.WallpaperSetActivity;
import com.welrovan.theme.store.util.WallpaperUtils;

import java.io.IOException;

import model.WallpaperItem2;

public final class WallpaperSetTask2 extends AsyncTask {
    public final WallpaperSetActivity activity;
    /**
     * Filled in onPreExecute and read in doInBackground; it stays null if previewImage does not
     * hold a BitmapDrawable.
     */
    public Bitmap wallpaperBitmap = null;
    public final Context context;
    /**
     * Any value other than 3 is passed to realSetWallpaper unchanged.
     */
    public final int target;

    public WallpaperSetTask2(WallpaperSetActivity wallpaperSetActivity, Context context, int i) {
        this.activity = wallpaperSetActivity;
        this.context = context;
        this.target = i;
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] voidArr) {
        WallpaperSetActivity wallpaperSetActivity = this.activity;
        try {
            DisplayMetrics displayMetrics = wallpaperSetActivity.displayMetrics;
            // Target size: twice the screen width, full screen height
            PointF currentWallpaperDimension = new PointF(displayMetrics.widthPixels * 2, displayMetrics.heightPixels);
            // For example, a 1080 x 2340 screen gives a 2160 x 2340 target, and the same dimension
            // is passed to each realSetWallpaper call.
            Bitmap cropWallpaperBitmap = WallpaperUtils.cropWallpaperBitmap(this.wallpaperBitmap, currentWallpaperDimension, null);
            WallpaperUtils.saveSuggestWallpaperDimension(wallpaperSetActivity);
            int i = this.target;
            if (i == 3) {
                // 3 applies the wallpaper to both targets 1 and 2
                WallpaperUtils.realSetWallpaper(wallpaperSetActivity, cropWallpaperBitmap, currentWallpaperDimension, 1);
                WallpaperUtils.realSetWallpaper(wallpaperSetActivity, cropWallpaperBitmap, currentWallpaperDimension, 2);
            } else {
                WallpaperUtils.realSetWallpaper(wallpaperSetActivity, cropWallpaperBitmap, currentWallpaperDimension, i);
            }
            Handler handler = wallpaperSetActivity.handler;
            if (handler != null) {
                // Message 1002 follows a completed set; 1001 comes only from the generic Exception
                // branch.
                handler.sendEmptyMessage(1002);
            }
            Uri uri = wallpaperSetActivity.wallpaperUri;
            // A wallpaperUri takes precedence; the cropped bitmap is saved under the item's name
            // only when there is no uri, and nothing is saved when both are null.
            if (uri != null) {
                WallpaperSetActivity.saveAppliedUri(wallpaperSetActivity, uri);
            } else {
                WallpaperItem2 wallpaperItem = wallpaperSetActivity.wallpaperItem;
                if (wallpaperItem != null) {
                    WallpaperSetActivity.saveAppliedBitmap(wallpaperItem.name, cropWallpaperBitmap);
                }
            }
            Intent intent = new Intent("action_theme_install_update");
            intent.setPackage(wallpaperSetActivity.getPackageName());
            wallpaperSetActivity.sendBroadcast(intent);
            return Boolean.TRUE;
        } catch (OutOfMemoryError e) {
            // Asks the runtime to collect garbage after memory ran out.
            System.gc();
            e.printStackTrace();
            return Boolean.FALSE;
        } catch (IOException e) {
            e.printStackTrace();
            return Boolean.FALSE;
        } catch (Exception e) {
            e.printStackTrace();
            if (wallpaperSetActivity.handler != null) {
                wallpaperSetActivity.handler.sendEmptyMessage(1001);
            }
            return Boolean.FALSE;
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        super.onPostExecute(obj);
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        super.onPreExecute();
        WallpaperSetActivity wallpaperSetActivity = this.activity;
        // The view is made visible before the background work starts.
        wallpaperSetActivity.findViewById(2131364642).setVisibility(View.VISIBLE);
        if (wallpaperSetActivity.wallpaperUri == null) {
            MobclickThemeReceiver.logEvent(wallpaperSetActivity.getApplicationContext(), "theme_wallpaper_click_set_wallpaper");
        } else {
            MobclickThemeReceiver.logEvent(wallpaperSetActivity.getApplicationContext(), "theme_mine_click_set_wallpaper");
        }
        try {
            this.wallpaperBitmap = ((BitmapDrawable) wallpaperSetActivity.previewImage.getDrawable()).getBitmap();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
