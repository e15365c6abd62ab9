// Stand-in for ads_mobile_sdk.fh1, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class fh1 {
    public static final Registry d_4 = new Registry();

    public static class Registry {
        public app.ads.AdPrimitiveMarker a(Class p0, Object p1) { return null; }
    }
}
