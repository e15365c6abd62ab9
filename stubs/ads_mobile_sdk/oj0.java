// Stand-in for ads_mobile_sdk.oj0, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class oj0 extends app.ads.CryptoKey {
}
