// Stand-in for ads_mobile_sdk.ut0, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class ut0 {
    public static final kotlin.Lazy c = null;
}
