// Stand-in for ads_mobile_sdk.u31, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class u31 {
    public u31(Object p0, boolean p1) {}
}
