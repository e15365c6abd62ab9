// Stand-in for ads_mobile_sdk.h81, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class h81 {
    public h81(Object p0, Object p1) {}
}
