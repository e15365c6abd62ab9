// Stand-in for ads_mobile_sdk.yn, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class yn {
    public yn(Object p0) {}
    /** No flags are served: every flag reads as its default. */
    public Object a(String name, Object defaultValue, Object source) { return defaultValue; }
    public static Object j;
    public static Object o;
}
