// Stand-in for ads_mobile_sdk.pj1, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class pj1 {
    public static fi2 a(oj1 p0) { return null; }
    public static ei2 a(lj1 p0, bz2 p1) { return null; }
}
