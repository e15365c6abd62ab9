// Stand-in for ads_mobile_sdk.we0, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class we0 {
    public we0(String p0) {}
}
