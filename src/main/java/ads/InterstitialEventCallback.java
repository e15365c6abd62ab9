/*
 * Reacts to full-screen events for the interstitial ad held in AdManager2. On show it notifies the
 * listener, sets the static interstitialShown flag for "interstitial" managers, resets status and
 * timing, and counts a daily show. On dismiss it detaches and drops the ad, closes and drops the
 * listener, clears the flag and, for app_open or reward_interstitial managers, schedules a reload.
 * A failed show detaches the ad and resets status but leaves the listener attached. Click,
 * impression, paid and app events are passed on to SDK helpers.
 */
package ads;

import android.os.Handler;
import android.text.TextUtils;

import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback;


import config.AdConfigs;

import java.util.Objects;

import java.util.HashMap;

public final class InterstitialEventCallback implements InterstitialAdEventCallback {
    public final AdManager2 manager;

    public InterstitialEventCallback(AdManager2 adManager) {
        this.manager = adManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager2 adManager = manager;
        Objects.toString(adManager.listener);

        // The callback is detached before the ad is dropped so the ad stops sending it events; the
        // null check covers an ad that was already cleared.
        InterstitialAd ad = adManager.interstitialAd;
        if (ad != null) {
            ad.setAdEventCallback(null);
            adManager.interstitialAd = null;
        }

        if (adManager.listener != null) {
            adManager.listener.onAdClosed();
        }

        // The flag is cleared only for "interstitial" managers, matching where
        // onAdShowedFullScreenContent sets it.
        if (TextUtils.equals("interstitial", adManager.adType)) {
            AdManager2.interstitialShown = false;
        }

        // The listener is dropped after onAdClosed, so events from a later ad reach whatever
        // listener is attached then.
        adManager.listener = null;
        // For "app_open" and "reward_interstitial", a load of this ad is posted to the main
        // handler to run 2000 ms after dismissal instead of inline.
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

        // Status goes back to "none" rather than "fail", and on this path the listener gets no
        // onAdClosed.
        adManager.status = "none";
        InterstitialAd ad = adManager.interstitialAd;
        if (ad != null) {
            ad.setAdEventCallback(null);
            adManager.interstitialAd = null;
        }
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

        if (adManager.listener != null) {
            adManager.listener.onAdShow();
        }

        if (TextUtils.equals("interstitial", adManager.adType)) {
            AdManager2.interstitialShown = true;
        }

        adManager.status = "none";
        // A value of -1 turns off duration logging in the app-open load callbacks, which log only
        // while it is positive.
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

    @Override
    public void onAppEvent(String str, String str2) {
        // Both app-event strings go to b_2.a unchanged.
        com.google.android.libraries.ads.mobile.sdk.interstitial.b_2.a(this, str, str2);
    }
}
