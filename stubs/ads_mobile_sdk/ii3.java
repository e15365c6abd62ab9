// Stand-in for ads_mobile_sdk.ii3, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

import java.util.Collection;

public class ii3 {
    public ii3(Collection p0) {}
}
