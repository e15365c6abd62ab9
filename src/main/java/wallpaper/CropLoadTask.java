/*
 * Runs a BitmapCropTask that first makes the crop activity's progress view visible. Every cropping
 * argument passes unchanged to the superclass; the activity is kept separately so onPreExecute can
 * reach its progress view.
 */
package wallpaper;

import android.graphics.RectF;
import android.view.View;

import com.android.billingclient.api.z_2;
import com.android.wallpaperpicker.WallpaperCropActivity;

import i5.BitmapCropTask;
import i5.UriStreamProvider;

public final class CropLoadTask extends BitmapCropTask {

    public final WallpaperCropActivity activity;

    public CropLoadTask(WallpaperCropActivity activity,
                 UriStreamProvider source,
                 WallpaperCropActivity callback,
                 RectF crop,
                 int outWidth,
                 int outHeight,
                 int rotation,
                 z_2 finishCallback
    ) {
        super(source, callback, crop, outWidth, outHeight, rotation, finishCallback);

        this.activity = activity;
    }
    
    @Override
    public final void onPreExecute() {
        // Runs before the task's work begins, so the progress view is already visible when
        // cropping starts.
        activity.progressView.setVisibility(View.VISIBLE);
    }
}
