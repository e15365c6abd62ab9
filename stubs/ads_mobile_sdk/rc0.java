// Stand-in for ads_mobile_sdk.rc0, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;

public class rc0 {
    public rc0(ga0 p0, AdRequest p1, AdRequest p2, er2 p3, Boolean p4, Boolean p5) {}
    public java.util.function.Supplier i;
}
