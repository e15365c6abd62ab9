// Stand-in for ads_mobile_sdk.er2, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public enum er2 {
    APP_OPEN, REWARDED, REWARDED_INTERSTITIAL;
}
