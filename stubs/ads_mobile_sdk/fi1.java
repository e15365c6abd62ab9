// Stand-in for ads_mobile_sdk.fi1, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class fi1 {
    public static Object a(fi1 p0, ko1 p1, ei1 p2) { return null; }
}
