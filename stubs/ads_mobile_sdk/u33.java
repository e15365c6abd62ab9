// Stand-in for ads_mobile_sdk.u33, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class u33 {
    public u33(String p0, String p1, Class... p2) {}
}
