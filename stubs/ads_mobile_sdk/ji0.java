// Stand-in for ads_mobile_sdk.ji0, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class ji0 {
    public Object a;
    public Object b;
}
