package dialog;

import android.content.DialogInterface;

import com.welrovan.os14.launcher.setting.sub.IconListPreference;

/**
 * Positive button of a few dialogs; kind picks the role. Kind 1: the IconListPreference list dialog
 * (commits the checked entry: the positive result reaches onDialogClosed when the dialog closes).
 * Any other kind (the private folder intro) only acknowledges and closes.
 */
public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public PositiveClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 1) ((IconListPreference) target).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        dialog.dismiss();
    }
}
