package app.launcher.ui;

import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;

import com.welrovan.theme.store.WallpaperSetActivity;
import com.welrovan.theme.store.view.WallpaperPreviewItemView;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import coroutine.GlobalCoroutineScope;
import load.LoadError;
import request.LoadCallback;
import scheduler.CoroutineContextHolder;
import target.LoadTarget;

/**
 * Kinds 0 and 1 require the owner to be a WallpaperSetActivity. Any other kind requires a
 * WallpaperPreviewItemView, or the cast throws.
 */
public final class PreviewResultCallback implements LoadCallback {
    public final int kind;
    public final KeyEvent.Callback owner;

    public PreviewResultCallback(KeyEvent.Callback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onFailed(LoadError error, LoadTarget target) {
        // Load failures are ignored.
    }

    @Override
    public final void onLoaded(Object result, LoadTarget target) {
        switch (kind) {
            case 0:
            case 1:
                ((WallpaperSetActivity) owner).loadingView.setVisibility(View.GONE);
                return;
            default:
                Drawable drawable = (Drawable) result;
                WallpaperPreviewItemView view = (WallpaperPreviewItemView) owner;
                // The drawable is handed off to run on the io context. The view is marked
                // downloaded and its spinner is hidden without waiting for that block.
                BuildersKt.launch(GlobalCoroutineScope.instance, CoroutineContextHolder.ioContext, CoroutineStart.DEFAULT,
                        new PreviewDrawableBlock(drawable, view, null));
                view.setHasDownload(true);
                view.getBinding().loadingView.setVisibility(View.GONE);
        }
    }
}
