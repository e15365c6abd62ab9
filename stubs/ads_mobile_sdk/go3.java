// Stand-in for ads_mobile_sdk.go3, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class go3 extends app.ads.CryptoKey {
}
