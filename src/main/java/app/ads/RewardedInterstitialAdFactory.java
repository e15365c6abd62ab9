/*
 * Same steps as RewardedAdFactory, differing only in passing er2.REWARDED_INTERSTITIAL to the rc0
 * it builds before reading i.get().
 */
package app.ads;

import ads_mobile_sdk.er2;
import ads_mobile_sdk.ga0;
import ads_mobile_sdk.nm2;
import ads_mobile_sdk.rc0;
import ads_mobile_sdk.ut0;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;

public final class RewardedInterstitialAdFactory {
    public static nm2 createRewardedInterstitialAd(AdRequest adRequest) {
        AdComponentProvider.Companion.getClass();
        ga0 component = ((ga0) (AdComponentProvider) ut0.c.getValue()).c;
        // getClass makes a null adRequest throw NullPointerException before any rc0 is created.
        adRequest.getClass();
        return (nm2) new rc0(component, adRequest, adRequest, er2.REWARDED_INTERSTITIAL, Boolean.FALSE, Boolean.FALSE).i.get();
    }
}
