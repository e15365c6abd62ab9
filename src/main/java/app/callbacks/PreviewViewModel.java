package app.callbacks;

import androidx.lifecycle.e1_2;
import androidx.lifecycle.f0_2;

import app.core.SynchronizedLazy;
import app.theme.util.LiveEffectHelper;

public final class PreviewViewModel extends e1_2 {

    /**
     * Created on first access through getResult and then reused.
     */
    public final SynchronizedLazy lazyState = LiveEffectHelper.createUnsafeLazy(
        new LazyInitializer(2));

    public f0_2 getResult() {
        return (f0_2) this.lazyState.getValue();
    }
}
