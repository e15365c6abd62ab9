// Stand-in for ads_mobile_sdk.hh2, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class hh2 {
    public static Object a(fk p0) { return null; }
    public static Object a(oh2 p0) { return null; }
    public static Object a(ads.RecordEntry p0) { return null; }
}
