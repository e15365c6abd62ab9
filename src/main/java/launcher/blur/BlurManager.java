/*
 * Holds the launcher's shared blur state: one lazily made instance, the wallpaper bitmap, the
 * blurred bitmap that BlurDrawable paints from, and the drawables enrolled by attachWidget.
 * setWallpaperBitmap stores a new wallpaper and calls refreshBlur, which runs blurTask inline when
 * already off the main thread and hands it to the background executor otherwise. Drawables ask
 * shouldSkipBlur before painting blurBitmap. The static helpers look for a saved image named
 * "blur" in the app's private image directory.
 */
package launcher.blur;

import com.welrovan.os14.launcher.R;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import app.cache.BlurEffect;

import app.launcher.ui.DispatchRunnable;

import app.launcher.task.BackgroundExecutors;

import app.ui2.UiUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import wallpaper2.WallpaperTask;

public final class BlurManager {
    public static BlurManager instance;
    public Context context;
    public int radius = 25;
    public int downscale = 36;
    public int sampleSize;
    public Bitmap blurBitmap;
    public Bitmap wallpaperBitmap;
    public final ArrayList listeners = new ArrayList();
    public final WallpaperManager wallpaperManager;
    public final DisplayMetrics displayMetrics = new DisplayMetrics();
    public final DispatchRunnable taskRunner = new DispatchRunnable(this, 24);
    public final Paint blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path clipPath = new Path();
    public final Canvas canvas = new Canvas();
    public final BlurEffect imageLoader;
    public final WallpaperTask blurTask = new WallpaperTask(this, 12);
    public Handler mainHandler;

    public BlurManager(Context context) {
        new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.context = context;
        try {
            // integer resource with the downscale factor
            downscale = context.getResources().getInteger(R.integer.blur_downscale);
        } catch (Throwable ignored) {
        }

        wallpaperManager = WallpaperManager.getInstance(context.getApplicationContext());
        // Clamps radius to the range 3 to 25; the default of 25 stays 25.
        radius = Math.max(3, Math.min(this.radius, 25));
        imageLoader = new BlurEffect(this.context, 1);

        try {
            // new Handler() needs a Looper on the calling thread; without one it throws and
            // mainHandler stays null.
            mainHandler = new Handler();
        } catch (Exception ignored) {
        }
    }

    public static Bitmap loadBlurFromFile(Context context) {
        try {
            // getDir creates the private directory when it is missing. A missing file, an image
            // decodeStream cannot read (it returns null) or any exception all give null.
            File file = new File(new ContextWrapper(context).getDir("image", Context.MODE_PRIVATE), "blur");
            if (file.exists()) {
                try (FileInputStream in = new FileInputStream(file)) {
                    return BitmapFactory.decodeStream(in);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static BlurManager getInstance(Context context) {
        if (instance == null) {
            instance = new BlurManager(context);
        }
        // The context is replaced on every call, but wallpaperManager and downscale keep what the
        // first call's context gave them.
        instance.context = context;
        return instance;
    }

    public static boolean hasBlurFile(Context context) {
        try {
            return new File(new ContextWrapper(context).getDir("image", Context.MODE_PRIVATE), "blur").exists();
        } catch (Exception e) {
            return false;
        }
    }

    public final boolean shouldSkipBlur() {
        // True while UiUtils.blurPending is set. It is also true when wallpaperManager exists, a
        // live wallpaper is set (getWallpaperInfo is non-null) and blurBitmap is still null.
        return UiUtils.blurPending || !(wallpaperManager == null || wallpaperManager.getWallpaperInfo() == null || blurBitmap != null);
    }

    public final void setWallpaperBitmap(Bitmap bitmap) {
        wallpaperBitmap = bitmap;
        refreshBlur();
    }

    public final void refreshBlur() {
        Thread thread = Thread.currentThread();
        Thread mainThread = Looper.getMainLooper().getThread();
        WallpaperTask task = this.blurTask;
        // Off the main thread the task runs inline and refreshBlur returns after it; on the main
        // thread the task is queued so its work does not block the UI.
        if (thread != mainThread) {
            task.run();
        } else {
            BackgroundExecutors.BACKGROUND_EXECUTOR.execute(task);
        }
    }
}
