// Stand-in for ads_mobile_sdk.oo3, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class oo3 {
    public static fi2 a(lo3 p0) { return null; }
    public static ei2 a(go3 p0, bz2 p1) { return null; }
}
