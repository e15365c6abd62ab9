// Stand-in for ads_mobile_sdk.qa_2, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class qa_2 {
    public static fi2 b(pa_2 p0) { return null; }
    public static ei2 a(ia_2 p0, bz2 p1) { return null; }
}
