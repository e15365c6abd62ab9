// Stand-in for ads_mobile_sdk.vi0, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class vi0 {
    public static Object i;
    public static Object j;
    public static Object k;
}
