// Stand-in for ads_mobile_sdk.du, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class du {
    public Object a() { return null; }
}
