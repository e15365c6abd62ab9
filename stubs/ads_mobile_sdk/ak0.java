// Stand-in for ads_mobile_sdk.ak0, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public class ak0 {
    public static final java.security.spec.ECParameterSpec c = null;
    public static final java.security.spec.ECParameterSpec b = null;
    public static final java.security.spec.ECParameterSpec a = null;
}
