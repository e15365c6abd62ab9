// Stand-in for ParametersParsingFunction, an internal type of the Google Mobile Ads next-gen SDK (not served) that its copied pieces in app.ads name.
package app.ads;

import java.security.GeneralSecurityException;

public interface ParametersParsingFunction {
    KeyParameters parseParameters(ads_mobile_sdk.fi2 serialization) throws GeneralSecurityException;
}
