// Stand-in for ads_mobile_sdk.gg1, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

import java.util.Map;

public class gg1 {
    public gg1(Map p0) {}
}
