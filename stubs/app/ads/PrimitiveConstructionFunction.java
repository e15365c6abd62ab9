// Stand-in for PrimitiveConstructionFunction, an internal type of the Google Mobile Ads next-gen SDK (not served) that its copied pieces in app.ads name.
package app.ads;

import java.security.GeneralSecurityException;

public interface PrimitiveConstructionFunction {
    Object constructPrimitive(CryptoKey key) throws GeneralSecurityException;
}
