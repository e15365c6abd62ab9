// Stand-in for ads_mobile_sdk.t51, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

import com.google.android.libraries.ads.mobile.sdk.common.AdInspectorError;

public class t51 {
    public static Object a(AdInspectorError p0) { return null; }
}
