/*
 * Forwards download progress to two widgets, the DownloadProgressButton and the preview's progress
 * bar, on the activity's UI thread.
 */
package app.launcher.ui;

import com.welrovan.theme.store.WallpaperDetailPagerActivity;
import com.welrovan.theme.store.view.WallpaperPreviewItemView;
import com.liveeffectlib.views.DownloadProgressButton;

import app.progress.ProgressListener;

public final class WallpaperDownloadListener implements ProgressListener {
    public final WallpaperDetailPagerActivity activity;
    public final DownloadProgressButton button;
    public final WallpaperPreviewItemView previewView;

    public WallpaperDownloadListener(WallpaperDetailPagerActivity wallpaperDetailPagerActivity, DownloadProgressButton downloadProgressButton, WallpaperPreviewItemView wallpaperPreviewItemView) {
        this.activity = wallpaperDetailPagerActivity;
        this.button = downloadProgressButton;
        this.previewView = wallpaperPreviewItemView;
    }

    @Override // app.progress.ProgressListener
    public final void onProgress(int progress) {
        int initialPage = WallpaperDetailPagerActivity.INITIAL_PAGE;
        // runOnUiThread runs at once when already on the UI thread and posts otherwise, so
        // onProgress may be called from a worker thread; both widgets get the same value, for
        // example 40 sets each to 40.
        this.activity.runOnUiThread(() -> {
            this.button.setProgress(progress);
            this.previewView.getBinding().progressBar.setProgress(progress);
        });
    }
}
