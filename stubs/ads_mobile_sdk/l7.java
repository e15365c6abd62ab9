// Stand-in for ads_mobile_sdk.l7, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class l7 {
    public static java.util.List a() { return java.util.Collections.emptyList(); }
}
