// Stand-in for ads_mobile_sdk.xr, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class xr {
    public static fi2 a(wr p0) { return null; }
    public static ei2 a(rr p0, bz2 p1) { return null; }
}
