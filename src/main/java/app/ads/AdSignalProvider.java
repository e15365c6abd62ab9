/*
 * Pair of Continuation-based lookups keyed by a long time, one after it and one before it.
 */
package app.ads;

import kotlin.coroutines.Continuation;

public interface AdSignalProvider {
  Object getSignalAfter(long time, Continuation continuation);

  Object getSignalBefore(long time, Continuation continuation);
}
