package app.launcher.ui;

import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;

import com.welrovan.theme.store.WallpaperSetActivity;
import com.welrovan.theme.store.view.WallpaperPreviewItemView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Kinds 0 and 1 require the owner to be a WallpaperSetActivity. Any other kind requires a
 * WallpaperPreviewItemView, or the cast throws.
 */
public final class PreviewResultCallback implements RequestListener<Drawable> {
    public final int kind;
    public final KeyEvent.Callback owner;

    public PreviewResultCallback(KeyEvent.Callback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // On failure the loading indicators are hidden.
        hideLoading();
        return false;
    }

    /** Hides the loading view of the set screen (kinds 0 and 1), else the preview item's ring and percent. */
    private void hideLoading() {
        if (kind == 0 || kind == 1) {
            ((WallpaperSetActivity) owner).loadingView.setVisibility(View.GONE);
        } else {
            WallpaperPreviewItemView view = (WallpaperPreviewItemView) owner;
            view.getBinding().progressBar.setVisibility(View.GONE);
            view.getBinding().percentText.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean onResourceReady(Drawable result, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        switch (kind) {
            case 0:
            case 1:
                hideLoading();
                return false;
            default:
                Drawable drawable = (Drawable) result;
                WallpaperPreviewItemView view = (WallpaperPreviewItemView) owner;
                // The drawable is saved as the downloaded wallpaper on the io context. The view is
                // marked downloaded and its ring and percent are hidden without waiting for that block.
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        (scope, cont) -> WallpaperSetLoaderKt.WallpaperSetLoader(drawable, view, cont));
                view.setHasDownload(true);
                hideLoading();
                return false;
        }
    }
}
