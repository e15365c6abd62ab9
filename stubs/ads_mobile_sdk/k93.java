// Stand-in for ads_mobile_sdk.k93, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class k93 {
    public Object e() { return null; }
    public Object d() { return null; }
}
