// Stand-in for the Google Mobile Ads next-gen SDK (com.google.android.libraries.ads.mobile.sdk), not served: loads no ad.
package com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial;

import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenAd;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public final class RewardedInterstitialAd extends FullScreenAd<RewardedInterstitialAdEventCallback> {
    private RewardedInterstitialAd() {
    }

    /** A load reports no fill. */
    public static void load(AdRequest request, AdLoadCallback<RewardedInterstitialAd> callback) {
        LoadAdError.reportNoFill(callback);
    }

    public void show(android.app.Activity activity, OnUserEarnedRewardListener listener) {
    }
}
