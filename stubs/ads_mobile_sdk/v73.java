// Stand-in for ads_mobile_sdk.v73, an internal of the Google Mobile Ads next-gen SDK (not served): a small sorted map.
package ads_mobile_sdk;

public class v73 {
    public Object put(Object key, Object value) { return null; }
    public Object a(Comparable key, Object value) { return null; }
}
