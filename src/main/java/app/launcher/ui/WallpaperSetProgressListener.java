/*
 * Hands each progress value to the UI thread by wrapping it, with 2 and this listener, in a
 * ProgressRunnable run through the activity's runOnUiThread, so progress may be reported from any
 * thread.
 */
package app.launcher.ui;

import app.ads.ProgressRunnable;
import app.progress.ProgressListener;
import com.welrovan.theme.store.WallpaperSetActivity;

public final class WallpaperSetProgressListener implements ProgressListener {
    public final WallpaperSetActivity activity;

    public WallpaperSetProgressListener(WallpaperSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgress(int i) {
        ProgressRunnable runnable = new ProgressRunnable(i, 2, this);
        activity.runOnUiThread(runnable);
    }
}
