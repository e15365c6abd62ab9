// Stand-in for ads_mobile_sdk.vp0, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class vp0 extends lt0 {
    public static int q(vp0 p0) { return 0; }
    public static Object y(vp0 p0, int p1) { return null; }
    public static Object t(vp0 p0, int p1) { return null; }
}
