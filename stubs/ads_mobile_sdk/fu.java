// Stand-in for ads_mobile_sdk.fu, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class fu extends lt0 {
    public static Object q(fu p0, Object p1) { return null; }
}
