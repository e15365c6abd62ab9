// Stand-in for ads_mobile_sdk.ro, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class ro {
    public static ro q() { return null; }
}
