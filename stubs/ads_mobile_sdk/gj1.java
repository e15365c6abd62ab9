// Stand-in for ads_mobile_sdk.gj1, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class gj1 extends app.ads.CryptoKey {
}
