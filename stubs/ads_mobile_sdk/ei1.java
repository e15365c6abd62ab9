// Stand-in for ads_mobile_sdk.ei1, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class ei1 {
    public static Object a(ei1 p0) { return null; }
}
