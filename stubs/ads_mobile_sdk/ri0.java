// Stand-in for ads_mobile_sdk.ri0, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

import java.security.Provider;
import java.security.interfaces.ECPrivateKey;

public class ri0 {
    public static byte[] b;
    public static byte[] a;
    public ri0(ECPrivateKey p0, ql0 p1, xj0 p2, byte[] p3, byte[] p4, Provider p5) {}
}
