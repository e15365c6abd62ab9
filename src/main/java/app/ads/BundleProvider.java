/*
 * Processes a Bundle, taking a Kotlin Continuation and returning an Object result.
 */
package app.ads;

import android.os.Bundle;

import kotlin.coroutines.Continuation;

public interface BundleProvider {

  Object process(Bundle bundle, Continuation continuation);
}
