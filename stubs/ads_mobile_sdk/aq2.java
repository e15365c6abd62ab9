// Stand-in for ads_mobile_sdk.aq2, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class aq2 {
    public Object b() { return null; }
}
