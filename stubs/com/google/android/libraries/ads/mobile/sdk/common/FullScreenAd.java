// Stand-in for the Google Mobile Ads next-gen SDK (com.google.android.libraries.ads.mobile.sdk), not served: loads no ad.
package com.google.android.libraries.ads.mobile.sdk.common;

import android.app.Activity;

/** What the full-screen formats share; no ad is ever served, so none is made and none shows. */
public abstract class FullScreenAd<C extends FullScreenContentEventCallback> {
    protected C eventCallback;

    public void setAdEventCallback(C callback) {
        this.eventCallback = callback;
    }

    public void show(Activity activity) {
    }
}
