package j5;

import com.android.wallpaperpicker.WallpaperCropActivity;

import i5.UriStreamProvider;

/** An image to crop to the picker's wallpaper size and set (ThemePaths.runCropTask). */
public final class CropRequest {
    public final UriStreamProvider source;
    public final WallpaperCropActivity activity;

    public CropRequest(UriStreamProvider source, WallpaperCropActivity activity) {
        this.source = source;
        this.activity = activity;
    }
}
