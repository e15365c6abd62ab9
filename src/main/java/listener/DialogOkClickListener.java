package listener;

import android.content.DialogInterface;

import com.welrovan.sidebar.QuaveTroActivity;

/** The OK button of the eye-protection screen's "not supported" dialog: it only closes the dialog. */
public final class DialogOkClickListener implements DialogInterface.OnClickListener {
    public final QuaveTroActivity activity;
    public final int mode;

    public DialogOkClickListener(QuaveTroActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
