// Stand-in for ads_mobile_sdk.bj1, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class bj1 {
    public static Object a(rj1 p0) { return null; }
}
