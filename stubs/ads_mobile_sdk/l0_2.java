// Stand-in for ads_mobile_sdk.l0_2, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class l0_2 {
}
