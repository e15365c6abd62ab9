/*
 * Handles full-screen events for a rewarded interstitial ad held in AdManager2, in the same way as
 * the interstitial handling. Dismissal detaches and drops the ad, closes and drops the listener,
 * clears interstitialShown for "interstitial" managers and, for app_open or reward_interstitial
 * managers, schedules a reload. A failed show does the same cleanup and reload scheduling (apart
 * from the flag) and also resets status. Showing notifies the listener, resets status and timing
 * and counts a daily show. Click, impression, paid and metadata events are passed on to SDK
 * helpers.
 */
package ads;

import android.os.Handler;
import android.text.TextUtils;

import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAdEventCallback;


import config.AdConfigs;

import java.util.Objects;

import java.util.HashMap;

public final class RewardedInterstitialEventCallback implements RewardedInterstitialAdEventCallback {
    public final AdManager2 manager;

    public RewardedInterstitialEventCallback(AdManager2 adManager) {
        this.manager = adManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager2 adManager = manager;
        Objects.toString(adManager.listener);

        // The callback is detached before the ad is dropped so it receives no further events from
        // this ad; the null check covers an ad that a failed show already cleared.
        RewardedInterstitialAd ad = adManager.rewardedInterstitialAd;
        if (ad != null) {
            ad.setAdEventCallback(null);
            adManager.rewardedInterstitialAd = null;
        }

        if (adManager.listener != null) {
            adManager.listener.onAdClosed();
        }

        if (TextUtils.equals("interstitial", adManager.adType)) {
            AdManager2.interstitialShown = false;
        }

        // The listener is cleared only after onAdClosed, so the closing caller is always notified
        // first.
        adManager.listener = null;
        // For "app_open" and "reward_interstitial", a load of this ad is posted to the main
        // handler to run 2000 ms after dismissal.
        if (TextUtils.equals(adManager.adType, "app_open") || TextUtils.equals(adManager.adType, "reward_interstitial")) {
            AdManager adRequest = AdManager.getInstance(AdManager.application);
            Handler handler = AdManager.mainHandler;
            Runnable dispatchTask = () -> manager.load(AdManager.application);
            handler.postDelayed(dispatchTask, 2000L);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(FullScreenContentError fullScreenContentError) {
        AdManager2 adManager = manager;
        String adUnitId = adManager.adUnitId;
        Objects.toString(fullScreenContentError);
        HashMap adConfigs = AdConfigs.configs;

        // Unlike the interstitial path, a failed show here also closes the listener, so the caller
        // hears onAdClosed whether the ad was dismissed or never shown.
        adManager.status = "none";
        RewardedInterstitialAd ad = adManager.rewardedInterstitialAd;
        if (ad != null) {
            ad.setAdEventCallback(null);
            adManager.rewardedInterstitialAd = null;
        }

        if (adManager.listener != null) {
            adManager.listener.onAdClosed();
        }
        adManager.listener = null;
        if (TextUtils.equals(adManager.adType, "app_open") || TextUtils.equals(adManager.adType, "reward_interstitial")) {
            // Example: a "reward_interstitial" manager whose show fails at t=5 s reloads at about
            // t=7 s, while an "interstitial" manager does not reload here.
            AdManager.mainHandler.postDelayed(() -> manager.load(AdManager.application), 2000L);
        }
    }

    @Override
    public void onAdMetadataChanged() {
        // A metadata change goes to the rewarded package's a_2.a and changes no manager state.
        com.google.android.libraries.ads.mobile.sdk.rewarded.a_2.a(this);
    }

    @Override
    public void onAdPaid(AdValue adValue) {
        com.google.android.libraries.ads.mobile.sdk.common.c_2.e(this, adValue);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        HashMap adConfigs;
        AdManager2 adManager = manager;
        String adUnitId = adManager.adUnitId;
        adConfigs = AdConfigs.configs;

        // The slot cleared here is appOpenAd; rewardedInterstitialAd stays set until a dismissal
        // or a failed show clears it.
        adManager.appOpenAd = null;
        if (adManager.listener != null) {
            adManager.listener.onAdShow();
        }

        if (TextUtils.equals("interstitial", adManager.adType)) {
            AdManager2.interstitialShown = true;
        }

        // This is the same reset as the interstitial show path, so both ad kinds share the
        // manager's single status and requestStartTime fields.
        adManager.status = "none";
        adManager.requestStartTime = -1L;
        AdManager.incrementDailyCount(AdManager.application, "daily_show_ad");
    }

    @Override
    public void onAdClicked() {
        com.google.android.libraries.ads.mobile.sdk.common.c_2.a(this);
    }

    @Override
    public void onAdImpression() {
        com.google.android.libraries.ads.mobile.sdk.common.c_2.d(this);
    }
}
