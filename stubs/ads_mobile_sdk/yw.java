// Stand-in for ads_mobile_sdk.yw, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class yw {
    public Object a() { return null; }
}
