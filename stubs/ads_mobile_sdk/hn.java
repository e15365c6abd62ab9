// Stand-in for ads_mobile_sdk.hn, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class hn {
    public hn(hq0 p0, ly2 p1, aj p2) {}
}
