// Stand-in for ads_mobile_sdk.vj3, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class vj3 {
    public Object b() { return null; }
}
