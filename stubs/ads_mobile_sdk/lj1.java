// Stand-in for ads_mobile_sdk.lj1, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class lj1 extends app.ads.CryptoKey {
}
