package app.ads;

import android.widget.ProgressBar;

import app.launcher.ui.WallpaperSetProgressListener;

/** Shows one download progress value on the UI thread; kind 2: on the wallpaper set screen's loading bar. */
public final class ProgressRunnable implements Runnable {
    public final int progress;
    public final int kind;
    public final Object target;

    public ProgressRunnable(int progress, int kind, Object target) {
        this.progress = progress;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((ProgressBar) ((WallpaperSetProgressListener) target).activity.loadingView).setProgress(progress);
    }
}
