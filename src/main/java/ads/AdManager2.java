/*
 * Loads and shows one AdMob ad of the slot's type (interstitial, app-open, rewarded interstitial
 * or rewarded). setType must run before load, since adType decides both which SDK load is started
 * and which field getAd returns. load checks its guards and the daily request cap, then hands the
 * SDK a callback built around this slot; show and showReward read the loaded field back through
 * getAd. The filled and not-filled counts in "damixgg_pref" are shared with the other slots, so
 * one slot's requests use up the cap for all of them.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd;

/**
 * The AdMob slot. status is "none", "loading", "suc" or "fail" ("fallbackStatus" for the backup
 * app-open unit, "loadState" for rewarded ads). A request is only made while today's requests
 * (filled and not filled) stay under AdManager.adReqMax.
 */
public class AdManager2 extends AdBean {
    /**
     * Static and checked first in load, so false stops every AdManager2 slot from making a
     * request.
     */
    public static boolean admobEnabled = true;
    public static boolean interstitialShown;

    public String status = "none";
    public String fallbackStatus = "none";
    public String loadState = "none";
    public String adType;
    public String adUnitId;
    /**
     * Stays -1 until load sends its first request.
     */
    public long requestStartTime = -1L;
    public boolean logRequestTime = true;
    public long fallbackRequestStartTime = -1L;
    public boolean logFallbackRequestTime = true;
    public long loadTime = -1L;
    public long fallbackLoadTime = -1L;
    public AppOpenAd appOpenAd;
    public AppOpenAd fallbackAppOpenAd;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public RewardedInterstitialAd rewardedInterstitialAd;
    /**
     * Built once per slot around this slot; rewardedLoadCallback is passed both to RewardedAd.load
     * and to RewardedAd.show.
     */
    public final InterstitialEventCallback interstitialEventCallback = new InterstitialEventCallback(this);
    public final RewardedInterstitialEventCallback rewardedEventCallback = new RewardedInterstitialEventCallback(this);
    public final RewardedAdEventListener rewardedAdEventCallback = new RewardedAdEventListener(this);
    public final RewardedAdLoadCallback rewardedLoadCallback = new RewardedAdLoadCallback(this);

    @Override
    public void setType(String type) {
        super.setType(type);
        adType = type;
    }

    @Override
    public boolean isLoaded() {
        return getAd() != null;
    }

    @Override
    public Object getAd() {
        // Before setType, adType is null and the slot reports nothing loaded.
        if (adType == null) return null;
        switch (adType) {
            case "interstitial":
                return interstitialAd;
            case "app_open":
                // The primary unit's ad wins; the backup unit's ad is used only while the primary
                // one is null.
                return appOpenAd != null ? appOpenAd : fallbackAppOpenAd;
            case "reward_interstitial":
                return rewardedInterstitialAd;
            case "reward":
            case "rewarded":
                return rewardedAd;
            default:
                return null;
        }
    }

    /** A primary ad came in: it is marked "suc", stamped and counted as one filled request. */
    public void notifyLoaded() {
        // rewardedAd is not part of this check, so a rewarded load is not counted here; the "suc"
        // guard stops a second call from counting the same fill twice.
        boolean primary = appOpenAd != null || interstitialAd != null || rewardedInterstitialAd != null;
        if (primary && !"suc".equals(status)) {
            status = "suc";
            loadTime = System.currentTimeMillis();
            AdManager.incrementDailyCount(AdManager.application, "daily_req_ad_filled");
        }
    }

    @Override
    public void load(Context context) {
        // A request already in flight ("loading") or an ad already held returns here, so repeated
        // calls do not send duplicate requests.
        if (!admobEnabled || context == null || isLoaded() || "loading".equals(status) || TextUtils.isEmpty(pid)) return;
        android.content.SharedPreferences prefs = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        // Example: with adReqMax 20, 12 filled plus 8 not filled makes 20, so load returns and
        // status stays as it was.
        if (prefs.getInt("daily_req_ad_filled", 0) + prefs.getInt("daily_req_ad_no_filled", 0) >= AdManager.adReqMax) return;
        adUnitId = pid;
        // Set before the asynchronous load starts, so any load call made meanwhile stops at the
        // "loading" guard.
        status = "loading";
        requestStartTime = System.currentTimeMillis();
        AdRequest request = new AdRequest.Builder(pid).build();
        switch (String.valueOf(adType)) {
            case "interstitial":
                InterstitialAd.load(request, new InterstitialLoadCallback(this));
                break;
            case "app_open":
                AppOpenAd.load(request, new AppOpenLoadCallback(this));
                // The backup unit is requested alongside the primary one, only when backupPid is
                // set and no backup request is in flight; its progress is kept in fallbackStatus.
                if (!TextUtils.isEmpty(backupPid) && !"loading".equals(fallbackStatus)) {
                    fallbackStatus = "loading";
                    fallbackRequestStartTime = System.currentTimeMillis();
                    AppOpenAd.load(new AdRequest.Builder(backupPid).build(), new AppOpenFallbackLoadCallback(this));
                }
                break;
            case "reward_interstitial":
                RewardedInterstitialAd.load(request, new RewardedInterstitialLoadCallback(this));
                break;
            case "reward":
            case "rewarded":
                // Rewarded ads keep their progress in loadState, so status goes back to "none".
                status = "none";
                loadState = "loading";
                RewardedAd.load(request, rewardedLoadCallback);
                break;
            default:
                // An unknown type sends no request and resets status, so the "loading" guard does
                // not hold it.
                status = "none";
        }
    }

    /** Asks again whatever the last answer was. */
    public void reload() {
        // Clearing status lets load pass the "loading" guard; an ad that is already held still
        // stops it through isLoaded.
        status = "none";
        load(AdManager.application);
    }

    @Override
    public void show(Activity activity) {
        Object ad = getAd();
        if (ad == null) {
            load(activity);
        } else if (ad instanceof InterstitialAd) {
            ((InterstitialAd) ad).show(activity);
        } else if (ad instanceof AppOpenAd) {
            AppOpenAd appOpen = (AppOpenAd) ad;
            // 0 marks the primary app-open ad and 1 the backup, so the event callback can tell
            // which field it came from.
            appOpen.setAdEventCallback(new AppOpenEventCallback(this, ad == appOpenAd ? 0 : 1));
            appOpen.show(activity);
        } else {
            // Only the rewarded types reach here.
            showReward(activity, listener);
        }
    }

    @Override
    public boolean showReward(Activity activity, AdCallback callback) {
        // The ad is taken out of its field before it shows, so it shows only once; isLoaded turns
        // false and loadState is reset, which lets a new load start.
        if (rewardedAd != null) {
            listener = callback;
            RewardedAd ad = rewardedAd;
            rewardedAd = null;
            loadState = "none";
            ad.show(activity, rewardedLoadCallback);
            return true;
        }
        // The rewarded interstitial stays in its field here; its reward goes to the listener that
        // was just set.
        if (rewardedInterstitialAd != null) {
            listener = callback;
            rewardedInterstitialAd.show(activity, reward -> {
                if (listener != null) listener.onAdReward();
            });
            return true;
        }
        // Neither rewarded ad is loaded.
        return false;
    }
}
