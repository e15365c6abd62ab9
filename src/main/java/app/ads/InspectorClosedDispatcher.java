/*
 * Forwards an ad inspector close event to one of two handlers. The choice is fixed by the mode
 * given at construction.
 */
package app.ads;

import ads_mobile_sdk.s51;
import ads_mobile_sdk.t51;

import com.google.android.libraries.ads.mobile.sdk.common.AdInspectorError;
import com.google.android.libraries.ads.mobile.sdk.common.OnAdInspectorClosedListener;

public final class InspectorClosedDispatcher implements OnAdInspectorClosedListener {
    public final int mode;

    public InspectorClosedDispatcher(int i) {
        this.mode = i;
    }

    @Override
    public final void onAdInspectorClosed(AdInspectorError error) {
        // Only mode 0 goes to s51; every other value, such as 1 or -1, goes to t51.
        switch (mode) {
            case 0:
                s51.a(error);
                return;
            default:
                t51.a(error);
                return;
        }
    }
}
