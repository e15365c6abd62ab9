// Stand-in for the Google Mobile Ads next-gen SDK (com.google.android.libraries.ads.mobile.sdk), not served: loads no ad.
package com.google.android.libraries.ads.mobile.sdk.rewarded;

import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentEventCallback;

/** The default body of onAdMetadataChanged, as the files call it: does nothing. */
public final class a_2 {
    private a_2() {
    }

    public static void a(FullScreenContentEventCallback callback) {
    }
}
