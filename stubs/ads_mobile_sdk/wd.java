// Stand-in for ads_mobile_sdk.wd, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class wd extends lt0 {
    public static int q(wd p0) { return 0; }
    public static Object b0(wd p0, String p1) { return null; }
    public static int r(wd p0) { return 0; }
    public static Object N(wd p0, long p1) { return null; }
    public static int s(wd p0) { return 0; }
    public static Object P(wd p0, String p1) { return null; }
    public static Object F(wd p0, int p1) { return null; }
    public static Object G(wd p0, int p1) { return null; }
    public static Object H(wd p0, int p1) { return null; }
}
