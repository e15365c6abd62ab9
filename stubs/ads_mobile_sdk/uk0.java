// Stand-in for ads_mobile_sdk.uk0, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class uk0 {
    public static final uk0 b = new uk0(), g = new uk0();
    public final uk0 a = this;
    public Object a(String name) { return null; }
}
