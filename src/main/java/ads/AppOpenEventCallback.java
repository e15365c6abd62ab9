/*
 * Receives full-screen event callbacks for an app-open ad and updates the shared AdManager2 state.
 * The type field picks which slot is touched: the primary slot (appOpenAd and status) or the
 * fallback slot (fallbackAppOpenAd and fallbackStatus). On show it clears the slot's ad, notifies
 * the listener, resets the status to "none" and counts a daily show. On dismiss it closes and
 * drops the listener and schedules a reload. Clicks, impressions and paid events reach the SDK
 * helpers only for the fallback type.
 */
package ads;

import android.os.Handler;
import android.text.TextUtils;

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;


import config.AdConfigs;

import java.util.Objects;

import java.util.HashMap;

public final class AppOpenEventCallback implements AppOpenAdEventCallback {
    // 0: primary app-open ad, any other value: fallback app-open ad
    public final int type;
    /**
     * Every callback reads and writes fields on this one instance, and the delayed reload also
     * runs through it.
     */
    public final AdManager2 manager;

    public AppOpenEventCallback(AdManager2 adManager, int type) {
        this.type = type;
        this.manager = adManager;
    }

    private void onPrimaryAdClicked() {}

    private void onPrimaryAdDismissed() {}

    private void onPrimaryAdImpression() {}

    private void onPrimaryAdPaid(AdValue adValue) {}

    @Override
    public void onAdClicked() {
        int i = this.type;

        // Only the fallback ad passes clicks on to c_2.a; a click on the primary ad is dropped
        // here.
        switch (i) {
            case 0:
                break;
            default:
                com.google.android.libraries.ads.mobile.sdk.common.c_2.a(this);
                break;
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Either ad was already cleared on show, so dismissal only closes the listener and posts
        // a load of this ad after 2000 ms.
        switch (type) {
            // Case 0 has no body, so it falls through and both types share the same dismissal
            // handling.
            case 0:
            default:
                AdManager2 adManager = manager;
                Objects.toString(adManager.listener);

                AdCallback listener = adManager.listener;
                if (listener != null) {
                    listener.onAdClosed();
                }

                // The listener is cleared only after onAdClosed, so a later show must attach a new
                // listener before the caller hears onAdShow or onAdClosed again.
                adManager.listener = null;
                AdManager adRequest = AdManager.getInstance(AdManager.application);
                Handler handler = AdManager.mainHandler;
                // Example: a dismissal at t=10.0 s runs manager.load at about t=12.0 s on
                // mainHandler's thread.
                Runnable dispatchRunnable = () -> manager.load(AdManager.application);
                handler.postDelayed(dispatchRunnable, 2000L);
                break;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(FullScreenContentError fullScreenContentError) {
        HashMap adConfigs;

        AdManager2 adManager = manager;
        switch (type) {
            case 0:
                // A primary failure sets status to "none" rather than "fail", and detaches this
                // callback from the ad before dropping it, so the ad stops sending it events.
                adManager.status = "none";
                AppOpenAd ad = adManager.appOpenAd;
                if (ad != null) {
                    ad.setAdEventCallback(null);
                    adManager.appOpenAd = null;
                }
                return;
            default:
                Objects.toString(fullScreenContentError);
                adConfigs = AdConfigs.configs;

                // The fallback branch resets only fallbackStatus; fallbackAppOpenAd and the
                // listener are left as they are.
                adManager.fallbackStatus = "none";
                break;
        }
    }

    @Override
    public void onAdImpression() {
        switch (type) {
            case 0:
                break;
            default:
                com.google.android.libraries.ads.mobile.sdk.common.c_2.d(this);
                break;
        }
    }

    @Override
    public void onAdPaid(AdValue adValue) {
        switch (type) {
            case 0:
                break;
            default:
                com.google.android.libraries.ads.mobile.sdk.common.c_2.e(this, adValue);
                break;
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        HashMap adConfigs;

        AdManager2 adManager = manager;
        switch (type) {
            case 0:
                adManager.appOpenAd = null;
                AdCallback listener = adManager.listener;
                if (listener != null) {
                    listener.onAdShow();
                }

                // interstitialShown is static, so it is shared by every AdManager2, and it is set
                // only when this manager's adType is "interstitial".
                if (TextUtils.equals("interstitial", adManager.adType)) {
                    AdManager2.interstitialShown = true;
                }

                adManager.status = "none";
                // A requestStartTime of -1 marks that no request is being timed; the load
                // callbacks log a duration only while it is positive.
                adManager.requestStartTime = -1L;
                AdManager.incrementDailyCount(AdManager.application, "daily_show_ad");
                return;
            default:
                adConfigs = AdConfigs.configs;

                // This branch clears the fallback slot and fallbackStatus and leaves
                // interstitialShown alone, but it still resets the shared requestStartTime.
                adManager.fallbackAppOpenAd = null;
                AdCallback listener2 = adManager.listener;
                if (listener2 != null) {
                    listener2.onAdShow();
                }

                adManager.fallbackStatus = "none";
                adManager.requestStartTime = -1L;
                AdManager.incrementDailyCount(AdManager.application, "daily_show_ad");
                return;
        }
    }
}
