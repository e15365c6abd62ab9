// Stand-in for ads_mobile_sdk.dt0, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class dt0 {
    public dt0(int p0, String p1, String p2) {}
}
