// Stand-in for ads_mobile_sdk.hg2, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class hg2 {
    public static Object a(hz0 p0) { return null; }
}
