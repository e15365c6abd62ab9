// Stand-in for ads_mobile_sdk.vi1, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class vi1 {
    public static Object a(lj1 p0) { return null; }
}
