// Stand-in for ads_mobile_sdk.jl3, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class jl3 {
    public void d() {}
}
