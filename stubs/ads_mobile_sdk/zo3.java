// Stand-in for ads_mobile_sdk.zo3, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class zo3 {
    public static fi2 a(yo3 p0) { return null; }
}
