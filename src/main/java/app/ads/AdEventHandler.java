/*
 * Event callbacks that take a Kotlin Continuation, so implementations behave like suspend
 * functions called from Java. Methods declared to return Unit must finish without suspending.
 * Methods returning Object may return either a result or the coroutine suspension marker.
 */
package app.ads;

import kotlin.Unit;

import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;

import kotlin.coroutines.Continuation;

public interface AdEventHandler {
  Unit onPaidEvent(AdValue adValue, Continuation continuation);

  Unit onEvent(String name, Continuation continuation);

  /**
   * This overload carries a value string along with the event name.
   */
  Unit onEvent(String name, String value, Continuation continuation);

  Object onFailedToShow(FullScreenContentError fullScreenContentError, Continuation continuation);

  Object onClicked(Continuation continuation);

  Unit onImpression(Continuation continuation);

  Unit onShowed(Continuation continuation);

  Object onDismissed(Continuation continuation);

  Object onOpened(Continuation continuation);

  Object onClosed(Continuation continuation);

  Unit onLoaded(Continuation continuation);

  Object onStarted(Continuation continuation);

  Object onCompleted(Continuation continuation);
}
