// Stand-in for the Google Mobile Ads next-gen SDK (com.google.android.libraries.ads.mobile.sdk), not served: loads no ad.
package com.google.android.libraries.ads.mobile.sdk.common;

/** The default bodies of FullScreenContentEventCallback, as the files call them: each does nothing. */
public final class c_2 {
    private c_2() {
    }

    public static void a(FullScreenContentEventCallback callback) {
    }

    public static void d(FullScreenContentEventCallback callback) {
    }

    public static void e(FullScreenContentEventCallback callback, AdValue value) {
    }
}
