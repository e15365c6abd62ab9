// Stand-in for ads_mobile_sdk.p82, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public enum p82 {
    LEGACY;
}
