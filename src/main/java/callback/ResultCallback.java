package callback;

import app.layout.base.LoadCallback;
import app.picker.IconMaskSectionController;

/**
 * Told when a section's choice has been saved (androidx.activity.d_2 kind 23: the icon mask):
 * the section's preview is told to show it again.
 */
public final class ResultCallback implements LoadCallback {
    public final Object owner;
    public final int kind;

    public ResultCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        ((IconMaskSectionController) owner).callback.getResult().setValue(Boolean.TRUE);
    }

    @Override
    public void onError(Throwable throwable) {
    }
}
