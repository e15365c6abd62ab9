// Stand-in for ads_mobile_sdk.xo1, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class xo1 {
    /** A click in one of the SDK's own dialogs (DialogClickDispatcher kind 1); the stand-in has no dialogs to act on. */
    public static void a(yo1 owner, uw0 payload, android.content.DialogInterface dialog, int which) {
    }
}
