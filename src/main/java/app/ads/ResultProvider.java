package app.ads;

import coroutine.SuspendCallback;

import stream.ValueStream;

/**
 * One fetch method and two stream methods, each taking a continuation.
 */
public interface ResultProvider {

  Object fetchResult(SuspendCallback continuation);

  ValueStream observeResults(SuspendCallback continuation);

  ValueStream observeUpdates(SuspendCallback continuation);
}
