// Stand-in for ads_mobile_sdk.dc_2, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class dc_2 {
    public static Object a(ic_2 p0) { return null; }
}
