// Stand-in for ads_mobile_sdk.jt0, an internal of the Google Mobile Ads next-gen SDK (not served): a message builder.
package ads_mobile_sdk;

public class jt0 {
    public lt0 b;
    public jt0(lt0 p0) { b = p0; }
    public void b() {}
}
