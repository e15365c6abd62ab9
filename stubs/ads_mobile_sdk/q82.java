// Stand-in for ads_mobile_sdk.q82, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class q82 {
    public static q82 a;
    public static q82 b(Object p0) { return null; }
    public static q82 a(Object p0) { return null; }
    public Object a() { return null; }
}
