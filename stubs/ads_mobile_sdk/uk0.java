// Stand-in for ads_mobile_sdk.uk0, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class uk0 {
    public static Object b;
    public static Object g;
}
