// Stand-in for ads_mobile_sdk.fh1, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class fh1 {
    public static Object d_4;
}
