// Stand-in for ads_mobile_sdk.ae_2, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class ae_2 extends lt0 {
    public static int q(ae_2 p0) { return 0; }
    public static Object s(ae_2 p0, iq p1) { return null; }
    public static Object t(ae_2 p0, iq p1) { return null; }
    public static Object r(ae_2 p0, int p1) { return null; }
}
