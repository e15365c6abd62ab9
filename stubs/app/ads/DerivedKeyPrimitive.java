// Stand-in for DerivedKeyPrimitive, an internal type of the Google Mobile Ads next-gen SDK (not served) that its copied pieces in app.ads name.
package app.ads;

public class DerivedKeyPrimitive extends ads_mobile_sdk.g41 {
    public DerivedKeyPrimitive(int i, byte[] key) {}
}
