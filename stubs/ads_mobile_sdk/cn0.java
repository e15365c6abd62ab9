// Stand-in for ads_mobile_sdk.cn0, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class cn0 {
    public Object b() { return null; }
    public Object b(Object p0) { return null; }
}
