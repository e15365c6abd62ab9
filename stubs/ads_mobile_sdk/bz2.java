// Stand-in for ads_mobile_sdk.bz2, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class bz2 {
    public static final bz2 a = null;
}
