// Stand-in for ads_mobile_sdk.nr1, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class nr1 {
    public nr1() {}
    public nr1(Object p0, Object p1, Object p2) {}
}
