/*
 * View model whose three LiveData holders are built on first access; ColorUpdateTask reads
 * wallpaperState and sets it to the newest WallpaperColorWrap.
 */
package app.callbacks;

import androidx.lifecycle.ViewModel;

import app.core.SynchronizedLazy;

import app.theme.util.LiveEffectHelper;

public final class WallpaperViewModel extends ViewModel {

    public final SynchronizedLazy wallpaperState = LiveEffectHelper.createUnsafeLazy(new DependencyFactory(0));
    public final SynchronizedLazy colorState = LiveEffectHelper.createUnsafeLazy(new LazyInitializer(1));
    /**
     * Starts as FALSE through DependencyFactory case 1.
     */
    public final SynchronizedLazy loadingState = LiveEffectHelper.createUnsafeLazy(new DependencyFactory(1));

}
