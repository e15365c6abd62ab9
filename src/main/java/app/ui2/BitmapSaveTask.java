/*
 * Saves a bitmap as a JPEG at quality 80 in the app's private "image" directory, under
 * "wallpaper_cache" for mode 0 and "blur" for any other mode, replacing the file on each run.
 * Every error is swallowed, so a failed write leaves only a missing or partial file.
 */
package app.ui2;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

public final class BitmapSaveTask implements Runnable {
	
	
    /**
     * Picks the file name; only 0 is special.
     */
    public final int keyHeight;

    public final Context keyCap;
    public final Bitmap safeModeEnabled;

    public BitmapSaveTask(Context context, Bitmap key, int i) {
        this.keyHeight = i;
        this.keyCap = context;
        this.safeModeEnabled = key;
    }
	
	
    @Override
    public final void run() {
		Context context ;
        Bitmap bitmap ;
		switch (this.keyHeight) {
			case 0:
				File wallpaperFile;
				context = this.keyCap;
				bitmap = this.safeModeEnabled;
				FileOutputStream fileOutputStream = null;
				try {
					// getDir creates the directory when it is missing; mode 0 is
					// Context.MODE_PRIVATE.
					File file = new File(new ContextWrapper(context).getDir("image", 0), "wallpaper_cache");
					wallpaperFile = file;
					fileOutputStream = new FileOutputStream(wallpaperFile);
					// JPEG has no alpha channel, so transparency in the bitmap is not kept.
					bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
					fileOutputStream.close();
				} catch (Throwable th) {
				}
				// Closes again when an exception skipped the first close; closing an already
				// closed stream has no effect.
				if (fileOutputStream != null) {
					try {
						fileOutputStream.close();
						return;
					} catch (Exception e) {
						return;
					}
				} else {
					return;
				}
			default:
				File blurFile;
				context = this.keyCap;
				bitmap = this.safeModeEnabled;
				FileOutputStream blurOutputStream = null;
				try {
					File file = new File(new ContextWrapper(context).getDir("image", 0), "blur");
					blurFile = file;
					blurOutputStream = new FileOutputStream(blurFile);
					bitmap.compress(Bitmap.CompressFormat.JPEG, 80, blurOutputStream);
					blurOutputStream.close();
				} catch (Throwable th) {
				}
				if (blurOutputStream != null) {
					try {
						blurOutputStream.close();
						return;
					} catch (Exception e) {
						return;
					}
				} else {
					return;
				}
		}
    }
	
}
