// Stand-in for ads_mobile_sdk.yk1, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class yk1 {
    public int c;
    public Object a(int p0) { return null; }
}
