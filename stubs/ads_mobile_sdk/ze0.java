// Stand-in for ads_mobile_sdk.ze0, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class ze0 {
}
