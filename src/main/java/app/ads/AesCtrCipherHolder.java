package app.ads;

import ads_mobile_sdk.uk0;

import java.security.GeneralSecurityException;

/**
 * Keeps one AES/CTR/NoPadding cipher per thread. A creation failure is rethrown as
 * IllegalStateException.
 */
public final class AesCtrCipherHolder extends ThreadLocal {
  @Override
  public final Object initialValue() {
    try {
      return uk0.b.a.a("AES/CTR/NoPadding");
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }
}
