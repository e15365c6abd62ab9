package v7;

import android.app.Dialog;

/** Holds a shown dialog so that a later task can dismiss it (DispatchRunnable kind 20). */
public final class DialogHolder {
    public final Dialog dialog;

    public DialogHolder(Dialog dialog) {
        this.dialog = dialog;
    }
}
