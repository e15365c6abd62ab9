// Stand-in for ads_mobile_sdk.lv2, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class lv2 extends app.ads.CryptoKey {
}
