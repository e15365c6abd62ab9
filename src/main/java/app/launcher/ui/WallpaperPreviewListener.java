/*
 * Forwards each progress value it receives to the progress bar of one WallpaperPreviewItemView.
 * Because view updates belong on the UI thread, the update goes through runOnUiThread, which runs
 * it at once when already there.
 */
package app.launcher.ui;

import app.progress.ProgressListener;

import com.welrovan.theme.store.WallpaperDetailPagerActivity;
import com.welrovan.theme.store.view.WallpaperPreviewItemView;

/**
 * Detail preview listener
 */
public final class WallpaperPreviewListener implements ProgressListener {

    public final WallpaperDetailPagerActivity activity;
    public final WallpaperPreviewItemView view;

    public WallpaperPreviewListener(WallpaperDetailPagerActivity activity,
                                    WallpaperPreviewItemView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onProgress(int progress) {
        this.activity.runOnUiThread(() -> view.getBinding().progressBar.setProgress(progress));
    }
}
