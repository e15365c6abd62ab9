/*
 * Provides a value for a boolean flag, taking a Kotlin Continuation and returning Object.
 */
package app.ads;

import kotlin.coroutines.Continuation;

public interface ValueProvider {

  Object provide(boolean flag, Continuation continuation);
}
