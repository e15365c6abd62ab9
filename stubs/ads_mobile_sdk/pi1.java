// Stand-in for ads_mobile_sdk.pi1, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class pi1 {
}
