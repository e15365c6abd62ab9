// Stand-in for ads_mobile_sdk.q82, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class q82 {
    public static Object a;
    public static Object b(Object p0) { return null; }
    public static Object a(Object p0) { return null; }
}
