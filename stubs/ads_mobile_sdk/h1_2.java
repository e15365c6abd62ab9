// Stand-in for ads_mobile_sdk.h1_2, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class h1_2 {
}
