// Stand-in for ads_mobile_sdk.qv2, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class qv2 extends app.ads.CryptoKey {
}
