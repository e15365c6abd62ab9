// Stand-in for ads_mobile_sdk.qu, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class qu {
    /** Clicks on an ad view: with no ad loaded, nothing happens. */
    public static void a(qu p0, android.view.View p1) { }
    public static void b(qu p0, android.view.View p1) { }
}
