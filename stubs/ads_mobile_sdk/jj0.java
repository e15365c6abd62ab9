// Stand-in for ads_mobile_sdk.jj0, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class jj0 {
    public Object b;
    public Object a;
}
