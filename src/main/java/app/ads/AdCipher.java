/*
 * Single-method contract mapping an int and a byte array to bytes, which may throw
 * GeneralSecurityException.
 */
package app.ads;

import java.security.GeneralSecurityException;

public interface AdCipher {
  byte[] process(int i, byte[] bytes) throws GeneralSecurityException;
}
