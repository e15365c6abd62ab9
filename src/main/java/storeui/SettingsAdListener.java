package storeui;

import android.app.Application;
import android.view.View;

import com.welrovan.theme.store.ThemeDownloadActivity;

import ads.AdBean;
import ads.AdCallback;
import app.launcher.ui.HintDialog;

/**
 * The theme download screen's reward-ad offer, run from its hint dialog: kind 0 shows the ad; kind
 * 1 shows it as a reward, and only an earned reward unlocks the prime theme and starts its download.
 */
public final class SettingsAdListener implements View.OnClickListener {
    public final ThemeDownloadActivity activity;
    public final Application application;
    public final AdBean ad;
    public final HintDialog dialog;
    public final int kind;

    public SettingsAdListener(ThemeDownloadActivity activity, Application application, AdBean ad, HintDialog dialog, int kind) {
        this.activity = activity;
        this.application = application;
        this.ad = ad;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (kind == 0) {
            ad.show(activity);
            return;
        }
        ad.showReward(activity, new AdCallback() {
            @Override
            public void onAdReward() {
                activity.unlocked = true;
                activity.startDownload();
            }
        });
    }
}
