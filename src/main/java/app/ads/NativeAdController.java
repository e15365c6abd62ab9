/*
 * Extends the event handler with native-view callbacks for attach, click, mute and unmute, each
 * taking a Continuation. bind is the one method here that takes a jm3 update without a
 * Continuation.
 */
package app.ads;

import ads_mobile_sdk.jm3;
import ads_mobile_sdk.jr0;

import android.view.View;

import kotlin.coroutines.Continuation;

public interface NativeAdController extends AdEventHandler {

  Object onViewAttached(View view, Continuation continuation);

  /**
   * Besides the clicked view, a click receives a jr0 and a source string.
   */
  Object onViewClicked(View view, jr0 click, String source, Continuation continuation);

  Object onMuted(Continuation continuation);

  Object onUnmuted(Continuation continuation);

  Object bind(jm3 update);
}
