/*
 * Looks up an object by string and may signal failure with GeneralSecurityException.
 */
package app.ads;

import java.security.GeneralSecurityException;

public interface AdKeyProvider {
  Object getKey(String str) throws GeneralSecurityException;
}
