// Stand-in for ParametersSerializingFunction, an internal type of the Google Mobile Ads next-gen SDK (not served) that its copied pieces in app.ads name.
package app.ads;

import java.security.GeneralSecurityException;

public interface ParametersSerializingFunction {
    ads_mobile_sdk.fi2 serializeParameters(KeyParameters parameters) throws GeneralSecurityException;
}
