/*
 * Computes a MAC over data and a second byte array.
 */
package app.ads;

import java.security.GeneralSecurityException;

public interface MacComputer {
    byte[] computeMac(byte[] data, byte[] user) throws GeneralSecurityException;
}
