// Stand-in for ads_mobile_sdk.ps0, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class ps0 {
    public static Object a(String p0, String p1, String p2, String p3, long p4) { return null; }
    public static Object f(ks0 p0, Object p1) { return null; }
    public static Object e(js0 p0, Object p1) { return null; }
    public static Object c(hs0 p0, Object p1) { return null; }
    public static Object d(is0 p0, Object p1) { return null; }
    public static Object h(ms0 p0, Object p1) { return null; }
    public static Object a(fs0 p0, Object p1) { return null; }
    public static Object b(gs0 p0, Object p1) { return null; }
    public static Object g(ls0 p0, Object p1) { return null; }
    /** Click on an ad view: with no ad loaded, nothing happens. */
    public static void a(ps0 p0, android.view.View p1) { }
}
