/*
 * Handles IronSource LevelPlay interstitial and rewarded-video callbacks, and provides static
 * helpers that load and show interstitials. Its state lives in static fields shared by every
 * caller: SdkInitListener sets sdkReady and showAllowed when initialization finishes, and
 * showInterstitial does nothing until then. Each load or show step first asks isGoDevice and
 * returns early when it is true. Closing an interstitial calls loadInterstitial, so a fresh ad is
 * requested as soon as the previous one is dismissed.
 */
package app.ads2;

import android.os.Build;
import android.text.TextUtils;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

import app.ui2.UiUtils;

public final class IronSourceAdListener implements LevelPlayInterstitialListener, LevelPlayRewardedVideoListener {
    public static IronSourceAdListener instance;
    /**
     * Gate for showInterstitial: while it is false, no interstitial is shown even if one is ready.
     */
    public static boolean showAllowed;
    public static boolean initRequested;
    public static boolean sdkReady;

    /** Set once SdkInitListener hears that IronSource.init completed. */
    public static boolean isSdkReady() {
        return sdkReady;
    }

    /**
     * Returns true whenever UiUtils.blurPending is set. Otherwise it returns true only when
     * Build.VERSION.CODENAME is non-empty and contains "Go", so a codename such as "REL" gives
     * false.
     */
    public static boolean isGoDevice() {
        if (!UiUtils.blurPending) {
            String str = Build.VERSION.CODENAME;
            if (!TextUtils.isEmpty(str) ? str.contains("Go") : false) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final void onAdAvailable(AdInfo adInfo) {
    }

    @Override
    public final void onAdClicked(AdInfo adInfo) {
        if (isGoDevice()) {
        }
    }

    @Override
    public final void onAdClosed(AdInfo adInfo) {
        if (isGoDevice()) {
            return;
        }
        adInfo.getAdUnit();
        // Only an interstitial close leads to a reload; a rewarded-video close matches nothing
        // here.
        if (TextUtils.equals(adInfo.getAdUnit(), IronSource.AD_UNIT.INTERSTITIAL.toString())) {
            loadInterstitial();
        }
    }

    @Override
    public final void onAdLoadFailed(IronSourceError ironSourceError) {
        ironSourceError.getErrorMessage();
    }

    @Override
    public final void onAdOpened(AdInfo adInfo) {
        if (isGoDevice()) {
        }
    }

    @Override
    public final void onAdReady(AdInfo adInfo) {
    }

    @Override
    public final void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
    }

    @Override
    public final void onAdShowSucceeded(AdInfo adInfo) {
    }

    @Override
    public final void onAdUnavailable() {
    }

    @Override
    public final void onAdClicked(Placement placement, AdInfo adInfo) {
        if (isGoDevice()) {
        }
    }

    @Override
    public final void onAdRewarded(Placement placement, AdInfo adInfo) {
        if (isGoDevice()) {
        }
    }

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static IronSourceAdListener getInstance() {
        if (instance == null) {
            instance = new IronSourceAdListener();
        }
        return instance;
    }

    public final void preLoadInterstitial() {
        loadInterstitial();
    }

    public static void loadInterstitial() {
        if (isGoDevice()) {
            return;
        }
        IronSource.isInterstitialReady();
        // Loads only when no interstitial is ready, so an ad that is already waiting is not
        // requested again.
        if (!IronSource.isInterstitialReady()) {
            IronSource.loadInterstitial();
        }
    }

    public static void showInterstitial() {
        // A null placement name is used throughout. The capping check therefore uses the default
        // placement, and TextUtils.isEmpty(null) is true, which selects the no-argument
        // showInterstitial.
        if (!isGoDevice() && !isGoDevice() && showAllowed) {
            IronSource.isInterstitialPlacementCapped(null);
            if (IronSource.isInterstitialReady() && !IronSource.isInterstitialPlacementCapped(null)) {
                if (TextUtils.isEmpty(null)) {
                    IronSource.showInterstitial();
                } else {
                    IronSource.showInterstitial((String) null);
                }
            }
        }
    }
}
