// Stand-in for ads_mobile_sdk.a83, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class a83 {
    public Object a;
}
