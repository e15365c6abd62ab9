// Stand-in for ads_mobile_sdk.rj1, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class rj1 extends app.ads.CryptoKey {
    public ei2 a;
    public static Object a(ei2 p0, bz2 p1) { return null; }
    public ei2 a(bz2 p0) { return null; }
}
