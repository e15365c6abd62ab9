// Stand-in for the Google Mobile Ads next-gen SDK (com.google.android.libraries.ads.mobile.sdk), not served: loads no ad.
package com.google.android.libraries.ads.mobile.sdk.interstitial;

/** The default body of InterstitialAdEventCallback.onAppEvent, as the files call it: does nothing. */
public final class b_2 {
    private b_2() {
    }

    public static void a(InterstitialAdEventCallback callback, String name, String data) {
    }
}
