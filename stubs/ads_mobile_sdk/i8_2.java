// Stand-in for ads_mobile_sdk.i8_2, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class i8_2 {
    public static i8_2 q() { return null; }
}
