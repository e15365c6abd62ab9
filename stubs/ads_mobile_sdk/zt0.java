// Stand-in for ads_mobile_sdk.zt0, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

import com.google.common.base.Splitter;

public class zt0 {
    public static final Splitter a = Splitter.on('&');
    public static Object b(String p0) { return null; }
}
