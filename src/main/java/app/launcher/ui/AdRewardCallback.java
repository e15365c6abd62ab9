/*
 * Ad callback that, when the reward is earned, either marks a download as pending or starts it at
 * once on the ThemeDownloadActivity reached through the listener. When the ad is shown, it closes
 * that listener's hint dialog if the dialog is open.
 */
package app.launcher.ui;

import android.view.View;

import ads.AdCallback;
import com.welrovan.theme.store.ThemeDownloadActivity;

import storeui.SettingsAdListener;

/**
 * Kind picks the behaviour. The listener must be a SettingsAdListener whose activity is a
 * ThemeDownloadActivity, or the casts throw.
 */
public final class AdRewardCallback extends AdCallback {
    public final int kind;
    public final View.OnClickListener listener;

    public AdRewardCallback(int i, View.OnClickListener onClickListener) {
        super();
        this.kind = i;
        this.listener = onClickListener;
    }

    @Override
    public final void onAdReward() {
        // Kind 0 only sets pendingDownload, so the download is left to start later; any other kind
        // calls startDownload right away.
        View.OnClickListener holder = this.listener;
        switch (this.kind) {
            case 0:
                ((ThemeDownloadActivity) ((SettingsAdListener) holder).activity).pendingDownload = true;
                return;
            default:
                ((ThemeDownloadActivity) ((SettingsAdListener) holder).activity).startDownload();
                return;
        }
    }

    @Override
    public final void onAdShow() {
        // Both kinds do the same thing here: they dismiss the HintDialog only while it is showing,
        // so a dialog that is already closed is left alone.
        switch (this.kind) {
            case 0:
                SettingsAdListener holder = (SettingsAdListener) this.listener;
                if (((HintDialog) holder.dialog).isShowing()) {
                    ((HintDialog) holder.dialog).dismiss();
                    return;
                }
                return;
            default:
                SettingsAdListener holder2 = (SettingsAdListener) this.listener;
                if (((HintDialog) holder2.dialog).isShowing()) {
                    ((HintDialog) holder2.dialog).dismiss();
                    return;
                }
                return;
        }
    }
}
