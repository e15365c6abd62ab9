// Stand-in for ads_mobile_sdk.sk1, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class sk1 {
    public Object a(int p0, long p1, Throwable p2, Object p3) { return null; }
    public void b() {}
}
