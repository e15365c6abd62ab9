package app.ads;

import coroutine.SuspendCallback;

public interface ValueProvider {

  /**
   * Single method that takes a flag and a continuation object.
   */
  Object provide(boolean flag, SuspendCallback continuation);
}
