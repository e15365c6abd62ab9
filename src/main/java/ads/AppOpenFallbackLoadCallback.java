/*
 * Handles load results for the fallback app-open ad. On success it stores the ad in AdManager2,
 * marks fallbackStatus "suc", records the load time and calls notifyLoaded; on failure it marks
 * fallbackStatus "fail". Both paths add to a daily fill counter. Once per timed request, each path
 * also writes the request duration (or "-1" on failure) through ThemePaths under
 * "openapp_ad_req_time".
 */
package ads;

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

import theme.ThemePaths;

import java.util.Objects;

import java.util.HashMap;

import config.AdConfigs;

public final class AppOpenFallbackLoadCallback implements AdLoadCallback {
    public final AdManager2 manager;

    public AppOpenFallbackLoadCallback(AdManager2 adManager) {
        this.manager = adManager;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdManager2 adManager = manager;
        adManager.fallbackStatus = "fail";
        loadAdError.getMessage();
        Objects.toString(loadAdError.getCode());
        HashMap adConfigs = AdConfigs.configs;
        AdManager.incrementDailyCount(AdManager.application, "daily_req_ad_no_filled");

        long fallbackRequestStartTime = adManager.fallbackRequestStartTime;
        // logFallbackRequestTime is cleared after the write, so only the first outcome of a timed
        // request is recorded; unlike the success path, this one keeps the start time.
        if (fallbackRequestStartTime > 0 && adManager.logFallbackRequestTime) {
            ThemePaths.putString(AdManager.application, "openapp_ad_req_time", "-1");
            adManager.logFallbackRequestTime = false;
        }
    }

    @Override
    public void onAdLoaded(Object ad) {
        AdManager2 adManager = manager;
        adManager.fallbackAppOpenAd = (AppOpenAd) ad;
        adManager.fallbackStatus = "suc";
        // fallbackLoadTime is wall-clock milliseconds at the moment the ad arrived.
        adManager.fallbackLoadTime = System.currentTimeMillis();

        HashMap adConfigs = AdConfigs.configs;
        AdManager.incrementDailyCount(AdManager.application, "daily_req_ad_filled");

        long now = System.currentTimeMillis();
        if (adManager.fallbackRequestStartTime > 0 && adManager.logFallbackRequestTime) {
            // request duration in seconds, rounded up
            long elapsed = now - adManager.fallbackRequestStartTime;
            // Example: 2300 ms elapsed gives 2 + 1 = 3, and exactly 2000 ms gives 2.
            int j = (int) (elapsed / 1000 + (elapsed % 1000 > 0 ? 1 : 0));
            ThemePaths.putString(AdManager.application, "openapp_ad_req_time", j + "");
            adManager.fallbackRequestStartTime = -1L;
            adManager.logFallbackRequestTime = false;
        }

        // notifyLoaded runs last, after the ad, status and counters are already in place.
        adManager.notifyLoaded();
    }
}
