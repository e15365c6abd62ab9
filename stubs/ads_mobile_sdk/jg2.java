// Stand-in for ads_mobile_sdk.jg2, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class jg2 {
    public static Object a(Throwable p0) { return null; }
}
