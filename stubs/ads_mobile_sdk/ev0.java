// Stand-in for ads_mobile_sdk.ev0, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public enum ev0 {
    GMSG_LOG;
}
