// Stand-in for ads_mobile_sdk.pe3, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class pe3 {
    public pe3(Object p0, long p1, Object p2) {}
}
