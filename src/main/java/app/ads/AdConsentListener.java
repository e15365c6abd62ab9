/*
 * Callback interface with one method that takes a Context and two boolean flags.
 */
package app.ads;

import android.content.Context;

public interface AdConsentListener {
  void onConsentChanged(Context context, boolean z, boolean z2);
}
