package app.ads;

import android.os.Bundle;

import coroutine.SuspendCallback;

public interface BundleProvider {

  /**
   * Single method that takes a Bundle and a continuation object.
   */
  Object process(Bundle bundle, SuspendCallback continuation);
}
