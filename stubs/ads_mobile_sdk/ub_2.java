// Stand-in for ads_mobile_sdk.ub_2, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class ub_2 extends app.ads.CryptoKey {
}
