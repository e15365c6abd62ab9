/*
 * Builds a primitive from an fi1 key, ko1 params and KeyVariant, and reports its key and primitive
 * classes.
 */
package app.ads;

import ads_mobile_sdk.fi1;
import ads_mobile_sdk.ko1;

import java.security.GeneralSecurityException;

public interface PrimitiveKeyManager {
    Object createPrimitive(fi1 key, ko1 params, KeyVariant variant) throws GeneralSecurityException;

    Class getKeyClass();

    Class getPrimitiveClass();
}
