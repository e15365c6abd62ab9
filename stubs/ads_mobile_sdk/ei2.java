// Stand-in for ads_mobile_sdk.ei2, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class ei2 {
    public Object a;
    public kq c;
    public p82 e;
    public Object f;
}
