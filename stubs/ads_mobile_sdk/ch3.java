// Stand-in for ads_mobile_sdk.ch3, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class ch3 {
    public static Object a;
}
