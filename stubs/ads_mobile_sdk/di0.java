// Stand-in for ads_mobile_sdk.di0, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class di0 {
    public static Object d;
}
