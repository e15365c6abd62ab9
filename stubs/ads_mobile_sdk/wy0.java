// Stand-in for ads_mobile_sdk.wy0, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class wy0 {
    public Object a() { return null; }
}
