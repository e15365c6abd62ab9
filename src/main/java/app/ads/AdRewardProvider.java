/*
 * Two Continuation-based lookups keyed by a long time, one for after it and one for before it.
 */
package app.ads;

import kotlin.coroutines.Continuation;

public interface AdRewardProvider {
  Object getRewardAfter(long time, Continuation continuation);

  Object getRewardBefore(long time, Continuation continuation);
}
