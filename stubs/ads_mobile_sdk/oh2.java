// Stand-in for ads_mobile_sdk.oh2, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class oh2 {
    public static Object r() { return null; }
}
