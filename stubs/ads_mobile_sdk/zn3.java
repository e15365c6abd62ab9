// Stand-in for ads_mobile_sdk.zn3, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public enum zn3 {
    BOOL, MESSAGE, STRING;
}
