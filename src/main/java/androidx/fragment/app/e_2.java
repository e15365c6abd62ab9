package androidx.fragment.app;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.welrovan.os14.launcher.LauncherApplication;

import app.launcher.task.WallpaperLoadRequest;
import futures.Completer;
import kotlin.jvm.functions.Function0;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The app's merged runnable (filed under this package by the shrinker), shaped like n_2: mode picks
 * the job, the three objects are what that job works on. Mode 1: the decoded wallpaper bitmap (first),
 * cropped to the rect (second) when there is one, becomes the wallpaper; a failure goes to the
 * request (third). Mode 2: unless the flag (first) says the future is done already, the block (third)
 * runs and its result or failure completes the completer (second). Mode 23 (the music widget's
 * weather) is not written: only DeferredTask 14 posts it, and nothing builds that task.
 */
public final class e_2 implements Runnable {
    private final int mode;
    private final Object first;
    private final Object second;
    private final Object third;

    public e_2(Object first, int mode, Object second, Object third) {
        this.first = first;
        this.mode = mode;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        switch (mode) {
            case 1: {
                Bitmap bitmap = (Bitmap) first;
                Rect rect = (Rect) second;
                try {
                    if (rect != null) {
                        bitmap = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
                    }
                    WallpaperManager.getInstance(LauncherApplication.getContext()).setBitmap(bitmap);
                } catch (IOException | RuntimeException e) {
                    ((WallpaperLoadRequest) third).reportError(e);
                }
                return;
            }
            case 2: {
                if (((AtomicBoolean) first).get()) return;
                Completer completer = (Completer) second;
                try {
                    completer.set(((Function0) third).invoke());
                } catch (Throwable t) {
                    completer.setException(t);
                }
                return;
            }
            default:
                throw new UnsupportedOperationException("e_2 mode " + mode);
        }
    }
}
