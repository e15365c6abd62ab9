/*
 * ko subclass that forwards the scope, invoker, handler, window, tracker and format unchanged, and
 * in the same order, to its superclass constructor.
 */
package app.ads;

import ads_mobile_sdk.er2;
import ads_mobile_sdk.hh0;
import ads_mobile_sdk.ko;
import ads_mobile_sdk.xq0;

import kotlinx.coroutines.CoroutineScope;

public final class AdSessionImpl extends ko {

  public AdSessionImpl(CoroutineScope scope, Invoker invoker, hh0 handler, AdWindow window, xq0 tracker, er2 format) {
    super(scope, invoker, handler, window, tracker, format);
  }
}
