// Stand-in for ads_mobile_sdk.bk0, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class bk0 {
    public static Object a(ia_2 p0) { return null; }
}
