/*
 * Creates a KeyHandle from an fi2 format, possibly throwing GeneralSecurityException.
 */
package app.ads;

import ads_mobile_sdk.fi2;

import java.security.GeneralSecurityException;

public interface KeyCreator {
    KeyHandle createKey(fi2 keyFormat) throws GeneralSecurityException;
}
