/*
 * Connects the wallpaper picker activity to three callbacks. When a crop ends, it sets RESULT_OK
 * on success and finishes the activity either way. A picked image is added only when its Uri is
 * non-null, and scale queries read the activity's wallpaperScale.
 */
package wallpaper;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.RectF;
import android.net.Uri;

import com.android.wallpaperpicker.WallpaperPickerActivity;

import callback.ColorChangeListener;

import com.android.billingclient.api.z_2;

/**
 * 壁纸选择界面的回调实现
 */
public final class WallpaperPickerCallback implements ColorChangeListener, z_2, ScaleSource {

    public final WallpaperPickerActivity activity;

    public WallpaperPickerCallback(WallpaperPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEndCrop(boolean result) {
        Activity activity = this.activity;
        if (result) {
            activity.setResult(Activity.RESULT_OK);
        }
        activity.finish();
    }

    @Override
    public void onResult(Object object) {
        Uri uri = (Uri) object;
        if (uri != null) {
            activity.addPickedImage(false, uri);
        }
    }

    @Override
    public float getScale() {
        return this.activity.wallpaperScale;
    }

    @Override
    public float getRatio(Point maxWallpaperPixels, RectF screenSize) {
        // For example, a maximum width of 2160 px over a 1080 px wide rectangle gives 2.0. With
        // float division, a rectangle of zero width gives infinity, or NaN when x is also 0.
        return maxWallpaperPixels.x / screenSize.width();
    }
}
