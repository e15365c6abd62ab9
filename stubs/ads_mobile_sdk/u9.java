// Stand-in for ads_mobile_sdk.u9, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class u9 extends app.ads.CryptoKey {
    public Object c() { return null; }
    public Object b;
}
