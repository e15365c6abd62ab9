// Stand-in for ads_mobile_sdk.ab_2, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class ab_2 {
    public static Object a(eb_2 p0) { return null; }
}
