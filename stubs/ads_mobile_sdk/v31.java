// Stand-in for ads_mobile_sdk.v31, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class v31 {
    public v31(Object p0) {}
}
