// Stand-in for ads_mobile_sdk.x5_2, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class x5_2 {
}
