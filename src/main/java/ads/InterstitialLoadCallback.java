/*
 * Receives the interstitial load result. On success it stores the ad in AdManager2, attaches the
 * manager's shared InterstitialEventCallback and calls notifyLoaded. On failure it marks status
 * "fail" and adds to the daily unfilled-request count.
 */
package ads;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;

import config.AdConfigs;

import java.util.Objects;

import java.util.HashMap;

public final class InterstitialLoadCallback implements AdLoadCallback {
    public final AdManager2 manager;

    public InterstitialLoadCallback(AdManager2 adManager) {
        this.manager = adManager;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdManager2 adManager = manager;
        // Only failures are counted here; a successful load adds nothing to the daily fill
        // counters.
        adManager.status = "fail";
        loadAdError.getMessage();
        Objects.toString(loadAdError.getCode());
        Objects.toString(adManager);
        HashMap adConfigs = AdConfigs.configs;
        AdManager.incrementDailyCount(AdManager.application, "daily_req_ad_no_filled");
    }

    @Override
    public void onAdLoaded(Object ad) {
        AdManager2 adManager = manager;
        adManager.interstitialAd = (InterstitialAd) ad;

        InterstitialEventCallback eventCallback = adManager.interstitialEventCallback;
        // Attaching the callback before notifyLoaded means the ad sends its events to the manager
        // from the moment anything is told it is ready.
        adManager.interstitialAd.setAdEventCallback(eventCallback);

        adManager.notifyLoaded();
    }
}
