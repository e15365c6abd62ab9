// Stand-in for ads_mobile_sdk.ru0, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class ru0 extends lt0 {
    public static app.ads.ExtendedMarker r(ru0 p0) { return null; }
    public static Object H(ru0 p0, Object p1) { return null; }
    public static Object P(ru0 p0, Object p1) { return null; }
}
