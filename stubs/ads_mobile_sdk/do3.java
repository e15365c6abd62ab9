// Stand-in for ads_mobile_sdk.do3, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class do3 {
    public static Object a(go3 p0) { return null; }
}
