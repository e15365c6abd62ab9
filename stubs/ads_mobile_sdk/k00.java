// Stand-in for ads_mobile_sdk.k00, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class k00 {
    /** Click on an ad view: with no ad loaded, nothing happens. */
    public static void a(hx2 p0, android.view.View p1) { }
}
