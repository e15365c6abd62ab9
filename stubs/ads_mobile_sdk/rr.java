// Stand-in for ads_mobile_sdk.rr, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class rr extends app.ads.CryptoKey {
}
