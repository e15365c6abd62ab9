// Stand-in for ads_mobile_sdk.kj1, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class kj1 {
    public static <R> R a(ei2 p0, bz2 p1) { return null; }
    public static <R> R a(fi2 p0) { return null; }
    public static fi2 a(ij1 p0) { return null; }
    public static ei2 a(gj1 p0, bz2 p1) { return null; }
}
