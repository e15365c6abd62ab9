// Stand-in for ads_mobile_sdk.d_2, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class d_2 {
    public java.util.AbstractMap a = new java.util.HashMap();
    public d_2(int p0) {}
}
