// Stand-in for ads_mobile_sdk.vg_2, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class vg_2 {
    public Object b() { return null; }
    public Object a(String p0) { return null; }
    public static void a(v.i_2 p0, java.util.List p1) {}
}
