package wrappers;

import callbacks.ResultCallback;

/** Carries a ResultCallback to an ItemSource's request. */
public final class CallbackWrapper {
    public final ResultCallback callback;

    public CallbackWrapper(ResultCallback callback) {
        this.callback = callback;
    }
}
