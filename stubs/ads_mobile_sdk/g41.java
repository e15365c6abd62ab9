// Stand-in for ads_mobile_sdk.g41, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class g41 {
}
