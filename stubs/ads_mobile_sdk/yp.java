// Stand-in for ads_mobile_sdk.yp, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class yp {
    public static final zp a = null;
}
