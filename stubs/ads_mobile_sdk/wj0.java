// Stand-in for ads_mobile_sdk.wj0, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class wj0 {
    public int ordinal() { return 0; }
}
