// Stand-in for KeyParsingFunction, an internal type of the Google Mobile Ads next-gen SDK (not served) that its copied pieces in app.ads name.
package app.ads;

import java.security.GeneralSecurityException;

public interface KeyParsingFunction {
    CryptoKey parseKey(ads_mobile_sdk.ei2 serialization, ads_mobile_sdk.bz2 access) throws GeneralSecurityException;
}
