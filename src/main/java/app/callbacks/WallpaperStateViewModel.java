/*
 * View model exposing one MutableLiveData, built by LazyInitializer case 0 on first access.
 */
package app.callbacks;

import androidx.lifecycle.ViewModel;

import app.core.SynchronizedLazy;

import app.theme.util.LiveEffectHelper;

public final class WallpaperStateViewModel extends ViewModel {

    public final SynchronizedLazy state = LiveEffectHelper.createUnsafeLazy(new LazyInitializer(0));

}
