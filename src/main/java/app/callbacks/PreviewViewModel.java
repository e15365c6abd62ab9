package app.callbacks;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.core.SynchronizedLazy;
import app.theme.util.LiveEffectHelper;

public final class PreviewViewModel extends ViewModel {

    /**
     * Created on first access through getResult and then reused.
     */
    public final SynchronizedLazy lazyState = LiveEffectHelper.createUnsafeLazy(
        new LazyInitializer(2));

    public MutableLiveData getResult() {
        return (MutableLiveData) this.lazyState.getValue();
    }
}
