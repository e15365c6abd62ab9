// Stand-in for ads_mobile_sdk.ob_2, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class ob_2 {
    public static Object a(ub_2 p0) { return null; }
}
