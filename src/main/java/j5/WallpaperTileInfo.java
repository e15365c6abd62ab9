package j5;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.android.wallpaperpicker.WallpaperPickerActivity;

/** One tile of the wallpaper picker's strip: its thumbnail, and what a click, delete or save does. */
public abstract class WallpaperTileInfo {
    public final BitmapDrawable thumb;
    public View view;

    public WallpaperTileInfo(BitmapDrawable thumb) {
        this.thumb = thumb;
    }

    public void onClick(WallpaperPickerActivity activity) {
    }

    public void onDelete(WallpaperPickerActivity activity) {
    }

    public void onSave(WallpaperPickerActivity activity) {
    }
}
