// Stand-in for ads_mobile_sdk.ul0, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public enum ul0 {
    EVENT_ID_UNSPECIFIED;
}
