// Stand-in for ads_mobile_sdk.li0, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class li0 {
    public static fi2 b(ei0 p0) { return null; }
    public static ei2 a(oi0 p0, bz2 p1) { return null; }
    public static ei2 a(ji0 p0, bz2 p1) { return null; }
    public static <R> R a(ei2 p0, bz2 p1) { return null; }
    public static <R> R b(ei2 p0, bz2 p1) { return null; }
    public static <R> R a(fi2 p0) { return null; }
}
