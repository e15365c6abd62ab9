package app.ads2;

import com.ironsource.mediationsdk.sdk.InitializationListener;

/**
 * Receives the SDK's initialization callback; completion triggers no action here.
 */
public final class SdkInitListener implements InitializationListener {
    @Override
    public final void onInitializationComplete() {
    }
}
