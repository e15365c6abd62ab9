// Stand-in for ads_mobile_sdk.oc_2, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class oc_2 {
    public static fi2 a(nc_2 p0) { return null; }
    public static ei2 a(ic_2 p0, bz2 p1) { return null; }
    public static <R> R a(fi2 p0) { return null; }
}
