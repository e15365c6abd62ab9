// Stand-in for ads_mobile_sdk.y33, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class y33 {
    public Object a() { return null; }
}
