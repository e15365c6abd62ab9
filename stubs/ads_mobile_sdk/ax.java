// Stand-in for ads_mobile_sdk.ax, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class ax extends lt0 {
    public static Object q(ax p0) { return null; }
    public static Object L() { return null; }
    public static Object r(ax p0, Object p1) { return null; }
}
