/*
 * A wallpaper source whose rotation ActivityStateChecker.readRotation reads from filePath; the
 * constructor leaves filePath unset, so it must be assigned before loadRotation is called.
 */
package app.wallpaper;

import android.net.Uri;

import com.android.wallpaperpicker.WallpaperCropActivity;

import state.ActivityStateChecker;

import app.source.ArrayPool;

public final class FileWallpaperSource extends ArrayPool {

    public String filePath;

    @Override
    public final int loadRotation() {
        return ActivityStateChecker.readRotation(this.filePath);
    }

    public FileWallpaperSource(WallpaperCropActivity component, Uri uri) {
        super(component, uri);
    }
}
