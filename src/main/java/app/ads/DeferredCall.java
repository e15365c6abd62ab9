/*
 * Callable that stores an AdSource together with a context, key, view and activity, and defers one
 * call on them until call() runs. kind, the last constructor argument, picks which method that is.
 */
package app.ads;

import ads_mobile_sdk.v13;
import ads_mobile_sdk.z13;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.concurrent.Callable;

public final class DeferredCall implements Callable {
  public final int kind;
  public final AdSource source;
  public final Context context;
  public final String key;
  public final View view;
  public final Activity activity;

  public DeferredCall(
      AdSource adConfiguration,
      Context context,
      String str,
      View view,
      Activity activity,
      int i) {
    this.kind = i;
    this.source = adConfiguration;
    this.context = context;
    this.key = str;
    this.view = view;
    this.activity = activity;
  }

  @Override
  public final Object call() throws ConfigException2, ServiceException {
    switch (this.kind) {
      case 0:
        // kind 0 casts source to v13 and calls c. Any other kind casts it to z13 and calls e. A
        // source of the wrong subtype fails here with ClassCastException, not at construction.
        return ((v13) this.source).c(this.context, this.key, this.view, this.activity);
      default:
        return ((z13) this.source).e(this.context, this.key, this.view, this.activity);
    }
  }
}
