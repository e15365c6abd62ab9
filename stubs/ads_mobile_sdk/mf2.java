// Stand-in for ads_mobile_sdk.mf2, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public enum mf2 {
    ECPM, FIFO, UNKNOWN;
}
