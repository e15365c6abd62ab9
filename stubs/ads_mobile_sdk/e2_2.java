// Stand-in for ads_mobile_sdk.e2_2, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class e2_2 {
}
