// Stand-in for ads_mobile_sdk.qz0, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class qz0 extends lt0 {
    public static Object q(qz0 p0, Object p1) { return null; }
}
