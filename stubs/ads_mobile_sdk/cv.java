// Stand-in for ads_mobile_sdk.cv, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class cv {
    public int b;
    public Object b(int p0) { return null; }
    public Object a;
    public int a() { return 0; }
}
