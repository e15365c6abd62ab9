// Stand-in for ads_mobile_sdk.dj1, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class dj1 {
    public static Object a(rj1 p0) { return null; }
}
