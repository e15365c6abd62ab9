// Stand-in for ads_mobile_sdk.bj0, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class bj0 {
    public static Object a(byte[] p0) { return null; }
    public static Object d(Object p0) { return null; }
}
