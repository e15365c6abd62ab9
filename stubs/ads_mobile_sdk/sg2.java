// Stand-in for ads_mobile_sdk.sg2, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class sg2 {
    public Object a(Object p0, ei1 p1) { return null; }
}
