// Stand-in for ads_mobile_sdk.qu2, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class qu2 {
    public static fi2 a(ju2 p0) { return null; }
    public static ei2 a(tu2 p0, bz2 p1) { return null; }
    public static ei2 a(ou2 p0, bz2 p1) { return null; }
}
