// Stand-in for ads_mobile_sdk.fj1, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class fj1 {
    public Object a(kq p0) { return null; }
}
