// Stand-in for ads_mobile_sdk.ia_2, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class ia_2 extends app.ads.CryptoKey {
}
