/*
 * Initialization contract taking a Context and an i8_2 value and completing through a
 * Continuation.
 */
package app.ads;

import android.content.Context;

import kotlin.coroutines.Continuation;

public interface AdInitializer {
  public abstract Object initialize(Context context, ads_mobile_sdk.i8_2 moduleConfig, Continuation continuation);
}
