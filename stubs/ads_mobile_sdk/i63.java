// Stand-in for ads_mobile_sdk.i63, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class i63 {
    public Object a(Object p0) { return null; }
}
