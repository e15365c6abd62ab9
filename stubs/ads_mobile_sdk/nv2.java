// Stand-in for ads_mobile_sdk.nv2, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class nv2 {
    public static app.ads.CryptoKey a(ei2 p0, bz2 p1) { return null; }
    public static app.ads.CryptoKey b(ei2 p0, bz2 p1) { return null; }
    public static <R> R a(fi2 p0) { return null; }
    public static fi2 a(gv2 p0) { return null; }
    public static ei2 a(qv2 p0, bz2 p1) { return null; }
    public static ei2 a(lv2 p0, bz2 p1) { return null; }
}
