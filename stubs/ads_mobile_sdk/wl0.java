// Stand-in for ads_mobile_sdk.wl0, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class wl0 {
    public wl0(String p0, int p1) {}
}
