// Stand-in for ads_mobile_sdk.i41, an internal of the Google Mobile Ads next-gen SDK (not served).
package ads_mobile_sdk;

public abstract class i41 {
    public i41(byte[] key) throws java.security.GeneralSecurityException {}
    public abstract g41 a(int i, byte[] bytes) throws java.security.InvalidKeyException;
}
