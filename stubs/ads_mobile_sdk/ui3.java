// Stand-in for ads_mobile_sdk.ui3, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class ui3 {
    public static final ti3 c = null;
}
