/*
 * Glide target that saves a loaded icon as a PNG file. A BitmapDrawable result is first reshaped
 * with the launcher's icon utilities when the icon cache exists. If the cache is missing or
 * reshaping throws, the raw bitmap is used instead. Any other drawable type is ignored. The chosen
 * bitmap is written to outputFile, and the parent directories and the file are created when
 * missing.
 */
package app.icon2;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import helper.AppInstallHelper;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.launcher.Utilities;

import java.io.File;
import java.io.FileOutputStream;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class IconSaveTarget extends CustomTarget {
    public final Launcher launcher;
    public final File outputFile;

    public IconSaveTarget(Launcher launcher, File file) {
        super();
        this.launcher = launcher;
        this.outputFile = file;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap;
        Bitmap iconBitmap;
        FileOutputStream fileOutputStream = null;
        Drawable drawable = (Drawable) resource;
        File file = this.outputFile;
        if (drawable instanceof BitmapDrawable) {
            Bitmap drawableToBitmap = ((BitmapDrawable) drawable).getBitmap();
            Launcher launcher = this.launcher;
            // Reshaping is tried only when the launcher's icon cache exists; an exception from
            // createIconBitmap leaves the raw bitmap in use.
            if (LauncherAppState.getInstance(launcher).getIconCache() != null) {
                try {
                    iconBitmap = Utilities.createIconBitmap(new BitmapDrawable(drawableToBitmap), launcher);
                } catch (Exception e) {
                    iconBitmap = null;
                }
                bitmap = iconBitmap;
            } else {
                bitmap = null;
            }
            if (bitmap == null) {
                bitmap = drawableToBitmap;
            }
            if (bitmap != null) {
                try {
                    // Missing parent directories and the file are created first. An existing file
                    // is truncated by FileOutputStream and overwritten.
                    if (!file.exists()) {
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                    }
                    fileOutputStream = new FileOutputStream(file);
                    // PNG is lossless, so Android ignores the quality value of 100 here.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Exception e2) {
                    Log.w("IconSaveTarget", "Failed to save icon", e2);
                    file.delete();
                } catch (Throwable th) {
                    try {
                        AppInstallHelper.closeQuietly(fileOutputStream);
                    } catch (Exception e3) {
                    }
                    // A throwable that is not an Exception closes the stream and is then rethrown
                    // to Glide.
                    throw th;
                }
                // Write errors are logged and the partial file is removed. The stream is closed quietly on this
                // path and also when a Throwable escapes.
                try {
                    AppInstallHelper.closeQuietly(fileOutputStream);
                } catch (Exception e4) {
                }
            }
        }
    }
}
