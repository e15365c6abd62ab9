/*
 * Gives each thread its own AES/CTR/NoPadding Cipher, created through Tink's EngineFactory on that
 * thread's first get(); a lookup failure becomes an IllegalStateException.
 */
package app.ads;

import com.google.crypto.tink.subtle.EngineFactory;

import java.security.GeneralSecurityException;

public final class AesCtrCipherHolder extends ThreadLocal {
  @Override
  public final Object initialValue() {
    try {
      return EngineFactory.CIPHER.getInstance("AES/CTR/NoPadding");
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }
}
