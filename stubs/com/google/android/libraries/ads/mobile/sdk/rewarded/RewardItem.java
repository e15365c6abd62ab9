// Stand-in for the Google Mobile Ads next-gen SDK (com.google.android.libraries.ads.mobile.sdk), not served: loads no ad.
package com.google.android.libraries.ads.mobile.sdk.rewarded;

/** The reward of a rewarded ad; none is ever earned here. */
public interface RewardItem {
    int getAmount();

    String getType();
}
