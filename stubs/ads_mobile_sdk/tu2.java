// Stand-in for ads_mobile_sdk.tu2, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class tu2 extends app.ads.CryptoKey {
}
