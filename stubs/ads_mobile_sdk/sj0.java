// Stand-in for ads_mobile_sdk.sj0, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class sj0 {
    public static Object a(jj0 p0) throws java.security.GeneralSecurityException { return null; }
}
