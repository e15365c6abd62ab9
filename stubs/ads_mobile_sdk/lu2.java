// Stand-in for ads_mobile_sdk.lu2, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class lu2 extends lt0 {
    public static Object q(lu2 p0, Object p1) { return null; }
}
