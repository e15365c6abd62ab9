/*
 * Handles load results for the primary app-open ad. It stores the ad on success and marks status
 * "fail" on failure. Once per timed request, it records the request duration through ThemePaths.
 * Unlike the fallback path, success here sets no status or load time and counts nothing; only a
 * failure adds to "daily_req_ad_no_filled".
 */
package ads;

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

import theme.ThemePaths;

import java.util.Objects;

import java.util.HashMap;

import config.AdConfigs;

public final class AppOpenLoadCallback implements AdLoadCallback {
    public final AdManager2 manager;

    public AppOpenLoadCallback(AdManager2 adManager) {
        this.manager = adManager;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdManager2 adManager = manager;
        adManager.status = "fail";
        loadAdError.getMessage();
        Objects.toString(loadAdError.getCode());
        HashMap adConfigs = AdConfigs.configs;
        AdManager.incrementDailyCount(AdManager.application, "daily_req_ad_no_filled");

        long requestStartTime = adManager.requestStartTime;
        // A timed request that fails stores "-1" as its duration and leaves requestStartTime as it
        // was.
        if (requestStartTime > 0 && adManager.logRequestTime) {
            ThemePaths.putString(AdManager.application, "openapp_ad_req_time", "-1");
            adManager.logRequestTime = false;
        }
    }

    @Override
    public void onAdLoaded(Object ad) {
        AdManager2 adManager = manager;
        adManager.appOpenAd = (AppOpenAd) ad;

        long now = System.currentTimeMillis();
        if (adManager.requestStartTime > 0 && adManager.logRequestTime) {
            // request duration in seconds, rounded up
            long elapsed = now - adManager.requestStartTime;
            // Example: 999 ms elapsed gives 0 + 1 = 1 second, and 3000 ms gives 3.
            int j = (int) (elapsed / 1000 + (elapsed % 1000 > 0 ? 1 : 0));
            ThemePaths.putString(AdManager.application, "openapp_ad_req_time", j + "");
            adManager.requestStartTime = -1L;
            adManager.logRequestTime = false;
        }

        // notifyLoaded runs only after appOpenAd is set and the duration is written.
        adManager.notifyLoaded();
    }
}
