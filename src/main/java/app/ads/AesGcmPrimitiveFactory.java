/*
 * i41 subclass built from key bytes. Each a(int, byte[]) call returns a new DerivedKeyPrimitive
 * built from those same two arguments. The constructor may throw GeneralSecurityException raised
 * by the superclass.
 */
package app.ads;

import ads_mobile_sdk.g41;
import ads_mobile_sdk.i41;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

public final class AesGcmPrimitiveFactory extends i41 {
  public AesGcmPrimitiveFactory(byte[] bytes) throws GeneralSecurityException {
    super(bytes);
  }

  @Override
  public final g41 a(int i, byte[] bytes) throws InvalidKeyException {
    return new DerivedKeyPrimitive(i, bytes);
  }
}
