package ads;

import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener;

/** MobileAds reports its adapters started: the manager counts as ready. */
public final class MobileAdsInitListener implements OnAdapterInitializationCompleteListener {
    @Override
    public void onAdapterInitializationComplete(Object status) {
        AdManager.ready = true;
    }
}
