// Stand-in for ads_mobile_sdk.f0_2, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class f0_2 {
}
