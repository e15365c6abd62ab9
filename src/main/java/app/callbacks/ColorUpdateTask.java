/*
 * Holds two untyped references and reads them according to which interface method is called.
 * updateColors treats them as a recommend section and an ImageView, constructPrimitive as a Tink
 * InternalConfiguration and a primitive class, and execute as a receiver and a TransportContext
 * passed to an Uploader method by name. In updateColors, before API 30 the section's surface view
 * is re-attached to the preview's parent. The image's drawable is then turned into a
 * WallpaperColorWrap that, when new, goes to the view model's LiveData, the shared static cache
 * and the section callback. Each method casts first and second without checks, so the pair must
 * match the method called.
 */
package app.callbacks;

import com.welrovan.os14.launcher.R;
import android.app.WallpaperColors;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;

import app.palette.SurfaceHostController;

import com.android.wallpaper.model.NetworkWallpaperInfo;
import com.android.wallpaper.util.WallpaperColorWrap;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.internal.InternalConfiguration;
import com.google.crypto.tink.internal.PrimitiveConstructor;

import app.tasks.LibAccess;
import app.ui2.UiUtils;

import java.security.GeneralSecurityException;

public final class ColorUpdateTask implements SynchronizationGuard.CriticalSection,
        PrimitiveConstructor.PrimitiveConstructionFunction {

    /**
     * Receiver operand for every method; a pair built for a different method fails with
     * ClassCastException at the cast.
     */
    public final Object first;

    /**
     * Second operand: the ImageView, the primitive Class or the TransportContext, depending on the
     * method called.
     */
    public final Object second;

    /**
     * Builds the pair that updateColors expects, with the section as first and the image view as
     * second.
     */
    public ColorUpdateTask(WallpaperRecommendSection wallpaperRecommendSection, NetworkWallpaperInfo networkWallpaperInfo, ImageView imageView) {
        this.first = wallpaperRecommendSection;
        this.second = imageView;
    }

    public ColorUpdateTask(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Must run on the main thread, since views are moved and LiveData.setValue is called. It
     * returns early without touching any color state when the image has no drawable yet.
     */
    public void updateColors() {
        WallpaperRecommendSection wallpaperRecommendSection = (WallpaperRecommendSection) this.first;
        SurfaceHostController surfaceHostController = wallpaperRecommendSection.previewHolder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            surfaceHostController.getClass();
        } else {
            // Re-attach the surface view to the preview's parent under a fixed id
            View view = surfaceHostController.hostView;
            if (view != null && surfaceHostController.surfaceView != null) {
                // Removing any earlier view with the same id keeps a single overlay in the parent;
                // without it each call would add another copy.
                ViewGroup viewGroup = (ViewGroup) view.getParent();
                View findViewById = viewGroup.findViewById(R.id.color_update_overlay);
                if (findViewById != null) {
                    viewGroup.removeView(findViewById);
                }
                surfaceHostController.surfaceView.setId(R.id.color_update_overlay);
                // The size is copied from the surface view's current width and height, so a view
                // that has not been laid out yet gets 0 by 0.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(surfaceHostController.surfaceView.getWidth(), surfaceHostController.surfaceView.getHeight());
                viewGroup.addView(surfaceHostController.surfaceView, layoutParams);
            }
        }
        wallpaperRecommendSection.presenter.getClass();
        Drawable drawable = ((ImageView) this.second).getDrawable();
        if (drawable == null) {
            return;
        }
        // The colors come from the drawable currently shown and are computed before the equality
        // check, so a redraw with identical colors causes no LiveData event.
        WallpaperColorWrap colorWrap = WallpaperColorWrap.fromDrawable(drawable);
        WallpaperViewModel wallpaperViewModel = wallpaperRecommendSection.listener;
        // Only changed colors update the state and the static WallpaperColorWrap.cachedHomeColors, then fire
        // colorChanged. Equal colors do nothing.
        if (!colorWrap.equals(((MutableLiveData) wallpaperViewModel.wallpaperState.getValue()).getValue())) {
            ((MutableLiveData) wallpaperViewModel.wallpaperState.getValue()).setValue(colorWrap);
            WallpaperColors wallpaperColors;
            // From Android O MR1 (API 27), when platform colors exist, the static is derived from
            // them through d. Otherwise the wrapper itself is stored.
            if (UiUtils.atLeast27 && (wallpaperColors = colorWrap.wallpaperColors) != null) {
                WallpaperColorWrap.cachedHomeColors = WallpaperColorWrap.fromWallpaperColors(wallpaperColors);
            } else {
                WallpaperColorWrap.cachedHomeColors = colorWrap;
            }
            // Setting the callback result to TRUE signals the change, and it runs only after both
            // the LiveData and the static cache hold the new colors.
            wallpaperRecommendSection.callback.getResult().setValue(Boolean.TRUE);
        }
    }

    @Override
    public final Object constructPrimitive(Key key) throws GeneralSecurityException {
        // Delegates to the configuration, with the stored Class telling it which primitive type to
        // build for the key.
        return ((InternalConfiguration) this.first).getPrimitive(key, (Class) this.second);
    }

    @Override
    public final Object execute() {
        // Calls the Uploader lambda by name through LibAccess, with first as the receiver and
        // second as the transport context, and returns its result as-is.
        return LibAccess.call(Uploader.class, "lambda$logAndUpdateState$3", this.first, (TransportContext) this.second);
    }
}
