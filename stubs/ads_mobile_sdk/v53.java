// Stand-in for ads_mobile_sdk.v53, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class v53 {
    public v53() {}
    public v53(String p0, String p1, jt0 p2, app.ads.Descriptor p3, ce3 p4) {}
    public void a(Method p0, jt0 p1) throws IllegalAccessException, InvocationTargetException {}
}
