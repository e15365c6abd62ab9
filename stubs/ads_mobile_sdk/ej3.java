// Stand-in for ads_mobile_sdk.ej3, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class ej3 {
    public static Object a(um0 p0) { return null; }
    public static Object a(Object p0) { return null; }
}
