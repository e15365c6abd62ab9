/*
 * An Audience Network interstitial slot that is its own ad listener. load builds a new
 * InterstitialAd for pid and registers this slot on it. The SDK's events then set loaded and add
 * to AdManager's daily counters, which gate later requests and shows.
 */
package ads;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/** An Audience Network interstitial slot. */
public class FacebookAd extends AdBean implements InterstitialAdListener {
    public InterstitialAd interstitialAd;
    public boolean loaded;

    @Override
    public boolean isLoaded() {
        // loaded alone is not enough: once the SDK invalidates the ad, the slot counts as empty
        // and load may build a new one.
        return loaded && interstitialAd != null && !interstitialAd.isAdInvalidated();
    }

    @Override
    public Object getAd() {
        return isLoaded() ? interstitialAd : null;
    }

    @Override
    public void load(Context context) {
        // Only the "interstitial" type loads anything.
        if (!"interstitial".equals(type) || isLoaded()) return;
        loaded = false;
        interstitialAd = new InterstitialAd(context.getApplicationContext(), pid);
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(this).build());
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        loaded = false;
        if (listener != null) listener.onAdShow();
        AdManager.incrementDailyCount(AdManager.application, "daily_show_ad");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        if (listener != null) listener.onAdClosed();
        // The listener is dropped after the close, so a later show does not report to an earlier
        // caller.
        listener = null;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        loaded = false;
        AdManager.incrementDailyCount(AdManager.application, "daily_req_ad_no_filled");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        loaded = true;
        AdManager.incrementDailyCount(AdManager.application, "daily_req_ad_filled");
    }

    @Override
    public void onAdClicked(Ad ad) {
        AdManager.incrementDailyCount(AdManager.application, "daily_click_ad");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
