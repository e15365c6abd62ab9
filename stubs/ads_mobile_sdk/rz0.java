// Stand-in for ads_mobile_sdk.rz0, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class rz0 {
    public static fi2 a(oz0 p0) { return null; }
    public static ei2 a(hz0 p0, bz2 p1) { return null; }
}
