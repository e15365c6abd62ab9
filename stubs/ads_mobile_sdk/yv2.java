// Stand-in for ads_mobile_sdk.yv2, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class yv2 {
    public static Object a(qv2 p0) { return null; }
}
