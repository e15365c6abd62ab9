// Stand-in for ads_mobile_sdk.ur, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class ur {
    public static Object a(rr p0) { return null; }
}
