// Stand-in for ads_mobile_sdk.c81, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class c81 {
    public int c;
    public Object b(Object p0) { return null; }
    public Object a(int p0) { return null; }
}
