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

    /** What the sections switch while a pick is being applied: the controls' enabled state. */
    public PreviewViewModel getSetter() {
        return this;
    }

    /** The enabled state, kept as the result's value for the controls that observe it. */
    public void setEnabled(boolean enabled) {
        getResult().postValue(enabled);
    }
}
