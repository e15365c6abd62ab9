// Stand-in for ads_mobile_sdk.ft0, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class ft0 {
    public ft0(int p0, byte[] p1) {}
}
