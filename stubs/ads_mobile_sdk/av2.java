// Stand-in for ads_mobile_sdk.av2, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class av2 {
    public static Object a(tu2 p0) { return null; }
}
