/*
 * Wraps one deferred callback step so it can be posted and run later. The mode chosen at
 * construction decides what run does. It either sets an enabled flag through the setter of one of
 * three callback owners, or reports success or failure to a LoadCallback. The callback is cast
 * according to the mode, so the mode and the callback's type must agree or run throws
 * ClassCastException.
 */
package app.iconpicker;

import app.bridge.MultiTypeBridge;
import app.layout.base.LoadCallback;
import app.theme.GridData;

import iconback.picker.IconBackAdjustCallback;

public final class CallbackRunnable implements Runnable {
    public final int mode;
    public final LoadCallback callback;
    public final boolean enabled;

    public CallbackRunnable(LoadCallback callback, boolean isEnabled, int type) {
        this.mode = type;
        this.callback = callback;
        this.enabled = isEnabled;
    }

    /**
     * Fixes the mode at 4, where enabled chooses between onSuccess and onError(null) instead of
     * being passed to a setter.
     */
    public CallbackRunnable(boolean isFull, LoadCallback callback) {
        this.mode = 4;
        this.enabled = isFull;
        this.callback = callback;
    }


    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ((OptionsListener) this.callback).owner.presenter.getSetter().setEnabled(this.enabled);
                return;
            case 1:
                ((OptionsListener) this.callback).owner.presenter.getSetter().setEnabled(this.enabled);
                return;
            case 2:
                ((IconBackAdjustCallback) this.callback).section.contentLoader.getSetter().setEnabled(this.enabled);
                return;
            case 3:
                ((IconBackAdjustCallback) this.callback).section.contentLoader.getSetter().setEnabled(this.enabled);
                return;
            case 4: {
                LoadCallback callback = this.callback;
                if (this.enabled) {
                    callback.onSuccess();
                    return;
                }
                else {
                   callback.onError(null);
                }
                return;
            }
            // Any mode outside 0 to 4 expects a MultiTypeBridge whose pxValue is a GridData.
            default:
                ((GridData) ((MultiTypeBridge) this.callback).pxValue).callback.getSetter().setEnabled(this.enabled);
        }
    }
}
