// Stand-in for ads_mobile_sdk.f63, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class f63 {
    public static Object a(Object p0, Void p1) { return null; }
    public Object b(x5_2 p0) { return null; }
}
