// Stand-in for ads_mobile_sdk.zh1, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class zh1 extends lt0 {
    public static app.ads.GrowableList q(zh1 p0) { return null; }
    public static void r(zh1 p0, java.util.List p1) {}
    public static Object s(zh1 p0, int p1) { return null; }
}
