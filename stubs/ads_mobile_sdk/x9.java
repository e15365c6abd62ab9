// Stand-in for ads_mobile_sdk.x9, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class x9 {
    public static Object a(u9 p0) { return null; }
}
