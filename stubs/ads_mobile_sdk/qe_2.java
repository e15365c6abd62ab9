// Stand-in for ads_mobile_sdk.qe_2, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class qe_2 extends lt0 {
    public static java.util.List r(qe_2 p0) { return null; }
    public static void t(qe_2 p0, java.util.List p1) {}
}
