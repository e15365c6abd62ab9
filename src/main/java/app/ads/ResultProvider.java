/*
 * Offers results three ways: a Continuation-based fetch and two ValueStream observers, one for
 * results and one for updates.
 */
package app.ads;

import kotlin.coroutines.Continuation;

import stream.ValueStream;

public interface ResultProvider {

  Object fetchResult(Continuation continuation);

  ValueStream observeResults(Continuation continuation);

  ValueStream observeUpdates(Continuation continuation);
}
