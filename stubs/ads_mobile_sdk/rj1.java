// Stand-in for ads_mobile_sdk.rj1, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class rj1 {
    public Object a;
    public ei2 a(bz2 p0) { return null; }
}
