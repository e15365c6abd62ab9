// Stand-in for ads_mobile_sdk.ww, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

import java.security.Provider;

public class ww {
    public static Provider a() { return null; }
}
