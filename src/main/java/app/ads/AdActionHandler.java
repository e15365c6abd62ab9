/*
 * Contract for an object that hands out signal futures. It can gather signals with or without a
 * Context, or for a click or a view given a String, View and Activity. It also takes input events
 * and reports a String identifier.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.InputEvent;
import android.view.View;

import com.google.common.util.concurrent.ListenableFuture;

public interface AdActionHandler {
  public abstract ListenableFuture requestSignals();

  public abstract void reportInputEvent(InputEvent inputEvent);

  public abstract String getIdentifier();

  public abstract ListenableFuture requestClickSignals(Context context, String str, View view, Activity activity);

  public abstract ListenableFuture requestSignals(Context context);

  public abstract ListenableFuture requestViewSignals(Context context, String str, View view, Activity activity);
}
