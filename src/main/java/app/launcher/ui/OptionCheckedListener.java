/*
 * Reacts to radio button changes on one of two screens, chosen by the mode given at construction.
 * Mode 0 treats the activity as a WallpaperCropperActivity and sets the crop frame's aspect ratio,
 * while any other mode treats it as a SearchActivity and saves the chosen search engine. The cast
 * in each branch means the activity must match the mode. Crop sizes come from the static optimal
 * dimensions in WallpaperSizeUtil, which are computed on first need.
 */
package app.launcher.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.example.search.SearchActivity;
import com.welrovan.cropper.CropImageView;
import com.welrovan.os14.launcher.R;
import com.welrovan.theme.store.WallpaperCropperActivity;
import com.midelor.ToolbarActivity;

import display.WallpaperSizeUtil;

/**
 * Radio group listener shared by the wallpaper cropper and the search engine picker
 */
public final class OptionCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public final int mode;
    public final ToolbarActivity activity;

    public OptionCheckedListener(ToolbarActivity activity, int i) {
        mode = i;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (mode) {
            case 0:
                WallpaperCropperActivity activity = (WallpaperCropperActivity) this.activity;
                // Computes the optimal size if it is missing; if it is still non-positive
                // afterwards, the change is ignored and the crop ratio stays as it was.
                if (WallpaperSizeUtil.optimalWidth <= 0 || WallpaperSizeUtil.optimalHeight <= 0) {
                    WallpaperSizeUtil.findOptimalDimensions(activity);
                    if (WallpaperSizeUtil.optimalWidth <= 0 || WallpaperSizeUtil.optimalHeight <= 0) {
                        return;
                    }
                }

                if (checkedId == R.id.radio_portrait) {
                    CropImageView cropImageView = activity.cropImageView;
                    int width = WallpaperSizeUtil.optimalWidth;
                    int height = WallpaperSizeUtil.optimalHeight;
                    // The ratio is set on both the view field and its overlay to keep the two in
                    // step; portrait uses width:height as is, e.g. 1080:1920.
                    cropImageView.aspectRatioX = width;
                    cropImageView.cropOverlayView.setAspectRatioX(width);
                    cropImageView.aspectRatioY = height;
                    cropImageView.cropOverlayView.setAspectRatioY(height);
                } else if (checkedId == R.id.radio_landscape) {
                    CropImageView cropImageView = activity.cropImageView;
                    // Landscape doubles the width, so 1080 by 1920 becomes a 2160:1920 frame. Any
                    // other checked id leaves the ratio unchanged.
                    int width = WallpaperSizeUtil.optimalWidth * 2;
                    int height = WallpaperSizeUtil.optimalHeight;
                    cropImageView.aspectRatioX = width;
                    cropImageView.cropOverlayView.setAspectRatioX(width);
                    cropImageView.aspectRatioY = height;
                    cropImageView.cropOverlayView.setAspectRatioY(height);
                }
                return;
            default:

                SearchActivity activitySearch = (SearchActivity) this.activity;

                // The preferences are reopened on every change and stored back on the activity,
                // replacing whatever reference it held.
                activitySearch.enginePrefs = activitySearch.getSharedPreferences("engine_style",
                        Context.MODE_PRIVATE);

                SharedPreferences.Editor editor = activitySearch.enginePrefs.edit();
                // Each known id stores one engine name under the key engine_style and swaps the
                // engine icon; an unknown id writes nothing but still commits.
                if (checkedId == R.id.default_bg) {

                    editor.putString("engine_style", "google");
                    activitySearch.engineIcon.setImageResource(R.drawable.ic_google);

                } else if (checkedId == R.id.liveWallpaperBg) { // bing

                    editor.putString("engine_style", "bing");
                    activitySearch.engineIcon.setImageResource(R.drawable.ic_bing);

                } else if (checkedId == R.id.scrollBg) { // yahoo

                    editor.putString("engine_style", "yahoo");
                    activitySearch.engineIcon.setImageResource(R.drawable.ic_yahoo);

                } else if (checkedId == R.id.gradientBg) { // yadex

                    editor.putString("engine_style", "yadex");
                    activitySearch.engineIcon.setImageResource(R.drawable.ic_yadex);

                } else if (checkedId == R.id.defaultWallpaperBg) { // duckduckgo

                    editor.putString("engine_style", "duckduckgo");
                    activitySearch.engineIcon.setImageResource(R.drawable.ic_duckduckgo);

                } else if (checkedId == R.id.staticBg) { // baidu

                    editor.putString("engine_style", "baidu");
                    activitySearch.engineIcon.setImageResource(R.drawable.ic_baidu);

                }
                // commit writes synchronously on the calling thread, so the choice is on disk
                // before the handler returns.
                editor.commit();
        }
    }
}
