// Stand-in for ads_mobile_sdk.ev1, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class ev1 {
    public static void a(ev1 p0) {}
}
