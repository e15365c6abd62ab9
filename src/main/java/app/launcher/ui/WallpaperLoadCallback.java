/*
 * Glide listener for a wallpaper preview image. When the image is ready, it starts
 * WallpaperApplyCoroutine on a background coroutine with the drawable, the activity and the
 * position. It then marks the preview as downloaded, hides its percent text and progress bar, and
 * sets the download button to state 3.
 */
package app.launcher.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.databinding2.DownloadBindingBase;
import app.store.theme.WallpaperPreviewHolder;
import com.welrovan.theme.store.WallpaperDetailPagerActivity;
import com.welrovan.theme.store.view.WallpaperPreviewItemView;
import com.liveeffectlib.views.DownloadProgressButton;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class WallpaperLoadCallback implements RequestListener<Drawable> {
    public final WallpaperPreviewHolder preview;
    public final DownloadProgressButton downloadButton;
    public final WallpaperDetailPagerActivity activity;
    public final int position;

    public WallpaperLoadCallback(WallpaperPreviewHolder wallpaperPreviewHolder, DownloadProgressButton downloadProgressButton, WallpaperDetailPagerActivity wallpaperDetailPagerActivity, int i) {
        this.preview = wallpaperPreviewHolder;
        this.downloadButton = downloadProgressButton;
        this.activity = wallpaperDetailPagerActivity;
        this.position = i;
    }

    @Override
    public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        WallpaperApplyCoroutine wallpaperApplyCoroutine = new WallpaperApplyCoroutine(drawable, this.activity, this.position);
        // Launched in GlobalScope on Dispatchers.Default, so the apply runs off the main thread
        // and is not tied to the activity's lifetime; the UI changes below do not wait for it.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT, (scope, cont) -> {
            wallpaperApplyCoroutine.applyWallpaper();
            return Unit.INSTANCE;
        });
        WallpaperPreviewHolder wallpaperPreviewHolder = this.preview;
        WallpaperPreviewItemView wallpaperPreviewItemView = wallpaperPreviewHolder.previewView;
        // previewView and the percent text may be null and are checked; the binding's progressBar
        // is used without a check.
        if (wallpaperPreviewItemView != null) {
            wallpaperPreviewItemView.setHasDownload(true);
        }
        WallpaperPreviewItemView wallpaperPreviewItemView2 = wallpaperPreviewHolder.previewView;
        if (wallpaperPreviewItemView2 != null) {
            DownloadBindingBase binding = wallpaperPreviewItemView2.getBinding();
            if (binding != null) {
                View tv = binding.percentText;
                if (tv != null) {
                    tv.setVisibility(View.GONE);
                }
                binding.progressBar.setVisibility(View.GONE); // the download's ring goes with it
            }
        }
        this.downloadButton.setState(3);
        // Returning false lets Glide still deliver the drawable to the target.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false leaves failure handling to Glide and the target; nothing here changes on
        // a failed load.
        return false;
    }
}
