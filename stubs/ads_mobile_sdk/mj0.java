// Stand-in for ads_mobile_sdk.mj0, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class mj0 {
    public static <R> R b(ei2 p0, bz2 p1) { return null; }
    public static <R> R a(ei2 p0, bz2 p1) { return null; }
    public static <R> R a(fi2 p0) { return null; }
    public static fi2 a(hj0 p0) { return null; }
    public static ei2 a(jj0 p0, bz2 p1) { return null; }
    public static ei2 a(oj0 p0, bz2 p1) { return null; }
}
