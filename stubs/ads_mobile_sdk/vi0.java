// Stand-in for ads_mobile_sdk.vi0, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class vi0 {
    public static final Map i = new Map(), j = new Map(), k = new Map();

    public static class Map {
        public Object a(Object p0) { return null; }
    }
}
