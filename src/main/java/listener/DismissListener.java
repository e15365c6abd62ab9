package listener;

import android.content.DialogInterface;

import com.welrovan.sidebar.QuaveTroActivity;

/**
 * Dismiss listener of the eye-protection permission dialog. It shares the flag with the dialog's
 * button, which sets it when the user went to the permission screen; otherwise both switches stay off.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final QuaveTroActivity activity;
    public final boolean[] wentToSettings;

    public DismissListener(QuaveTroActivity activity, boolean[] wentToSettings) {
        this.activity = activity;
        this.wentToSettings = wentToSettings;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!wentToSettings[0]) {
            activity.colorLayerSwitch.setCheck(false);
            activity.timingSwitch.setCheck(false);
        }
    }
}
