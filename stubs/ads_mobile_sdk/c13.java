// Stand-in for ads_mobile_sdk.c13, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class c13 {
    public static c13 r() { return null; }
}
