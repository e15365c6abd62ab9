/*
 * Bridge contract that updates from a HashMap, optionally with a Context and View, or resets from
 * one.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import java.util.HashMap;

public interface AdWebViewBridge {
  public abstract void update(HashMap hashMap, Context context, View view);

  void update(HashMap hashMap);

  public abstract void reset(HashMap hashMap);
}
