/*
 * Passes the show and dismiss events of a rewarded ad to the AdCallback held in the owning
 * AdManager2's listener field. The field is read when each event fires, so a callback set after
 * loading still gets them. Clicks, impressions, metadata and paid events are not passed to that
 * listener, and a failed show is ignored.
 */
package ads;

import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdEventCallback;

public final class RewardedAdEventListener implements RewardedAdEventCallback {

    public final AdManager2 manager;

    public RewardedAdEventListener(AdManager2 manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void onAdClicked() {
        com.google.android.libraries.ads.mobile.sdk.common.c_2.a(this);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // With no listener set, the close event is dropped.
        AdCallback mAddListener = manager.listener;
        if (mAddListener != null) {
            mAddListener.onAdClosed();
        }
    }

    /**
     * A failed show never calls onAdClosed, so a caller waiting for the close is not told.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(FullScreenContentError fullScreenContentError) {
    }

    @Override
    public final void onAdImpression() {
        com.google.android.libraries.ads.mobile.sdk.common.c_2.d(this);
    }

    @Override
    public final void onAdMetadataChanged() {
        com.google.android.libraries.ads.mobile.sdk.rewarded.a_2.a(this);
    }

    @Override
    public final void onAdPaid(AdValue adValue) {
        com.google.android.libraries.ads.mobile.sdk.common.c_2.e(this, adValue);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AdCallback mAddListener = this.manager.listener;
        if (mAddListener != null) {
            mAddListener.onAdShow();
        }
    }
}
