// Stand-in for ads_mobile_sdk.tj0, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class tj0 {
    public static Object a(oj0 p0) { return null; }
}
