// Stand-in for the Google Mobile Ads next-gen SDK (com.google.android.libraries.ads.mobile.sdk), not served: loads no ad.
package com.google.android.libraries.ads.mobile.sdk.appopen;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenAd;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public final class AppOpenAd extends FullScreenAd<AppOpenAdEventCallback> {
    private AppOpenAd() {
    }

    /** A load reports no fill. */
    public static void load(AdRequest request, AdLoadCallback<AppOpenAd> callback) {
        LoadAdError.reportNoFill(callback);
    }
}
