package app.launcher.ui;

import android.app.Application;
import android.view.View;

import storeui.AdsApplication;

import ads.AdBean;
import ads.AdManager;

import com.welrovan.os14.launcher.LauncherApplication;
import com.welrovan.theme.store.WallpaperSetActivity;

/**
 * Click listener for the wallpaper set up screen
 */
public final class WallpaperSetClickListener implements View.OnClickListener {

    public final WallpaperSetActivity activity;
    public final AdBean loader;
    public final Application application;
    public final ResultCallback callback;
    public final HintDialog listener;

    public WallpaperSetClickListener(WallpaperSetActivity activity, Application application,
                                     AdBean adBean, ResultCallback callback,
                                     HintDialog dismissListener) {
        this.activity = activity;
        this.application = application;
        this.loader = adBean;
        this.callback = callback;
        this.listener = dismissListener;

    }

    /**
     * Shows a rewarded interstitial for the stored ad. RewardAdCallback receives this listener, so
     * it can reach its activity, callback and dialog. The application must be both a
     * AdsApplication and a LauncherApplication, or the casts throw.
     */
    @Override
    public final void onClick(View view) {
        AdsApplication application = (AdsApplication) this.application;
        RewardAdCallback callback = new RewardAdCallback(this);
        LauncherApplication app = (LauncherApplication)application;
        AdBean adBean = this.loader;
        app.getClass();
        WallpaperSetActivity activity = this.activity;
        AdManager.getInstance(activity).showRewardedInterstitial(adBean, activity, callback);
    }
}
