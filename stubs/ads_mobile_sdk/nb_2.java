// Stand-in for ads_mobile_sdk.nb_2, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class nb_2 {
    public static fi2 a(kb_2 p0) { return null; }
    public static ei2 a(eb_2 p0, bz2 p1) { return null; }
    public static <R> R a(ei2 p0, bz2 p1) { return null; }
    public static <R> R a(fi2 p0) { return null; }
}
