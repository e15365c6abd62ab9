/*
 * Click listener for ConfirmDialogFragment buttons. Each kind marks the dialog confirmed, sends a
 * code to callbackHolder and dismisses it, so onDismiss never restores the orientation after one
 * of these clicks.
 */
package app.picker.customization;

import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final ConfirmDialogFragment fragment;

    public DialogButtonListener(ConfirmDialogFragment confirmDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = confirmDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ConfirmDialogFragment confirmDialogFragment = this.fragment;
        switch (kind) {
            // Primary button sends code 0.
            case 0:
                confirmDialogFragment.confirmed = true;
                confirmDialogFragment.callbackHolder.h(0);
                confirmDialogFragment.dismiss();
                return;
            // The cancel button (kind 1) sends code 2 and also counts as confirmed.
            default:
                confirmDialogFragment.confirmed = true;
                confirmDialogFragment.callbackHolder.h(2);
                confirmDialogFragment.dismiss();
                return;
        }
    }
}
