// Stand-in for ads_mobile_sdk.ti3, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class ti3 {
    public Object g(Object p0, long p1) { return null; }
    public void a(long p0, Object p1, Object p2) {}
}
