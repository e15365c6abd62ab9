package app.ads2;

import com.ironsource.mediationsdk.sdk.InitializationListener;

/**
 * Receives the SDK's initialization callback; completion marks the SDK ready and lets its interstitials show.
 */
public final class SdkInitListener implements InitializationListener {
    @Override
    public final void onInitializationComplete() {
        IronSourceAdListener.sdkReady = true;
        IronSourceAdListener.showAllowed = true;
    }
}
