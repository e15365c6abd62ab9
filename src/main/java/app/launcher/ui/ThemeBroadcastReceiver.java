/*
 * Handles three kinds of broadcasts, selected by the mode given at construction. Mode 0 reacts
 * only to this package's PRIME_THEME_UNLOCK_ACTION by calling SimpleStoreActivity.onPrimeUnlocked.
 * Mode 1 notifies each still-alive TimeChangeListener held weakly in TimeTickRegistry. Any other
 * mode starts a ConfigLoadTask when UiUtils.atLeast33 is false and notifies the weakly held
 * WallpaperChangeListeners in CallbackHolder.pending. Listeners run later through their registry's
 * handler, not inside onReceive.
 */
package app.launcher.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;



import app.ui2.ActionRunnable;
import app.colors.BackgroundExecutor;
import app.ui2.CallbackHolder;
import app.ui2.TimeChangeListener;
import app.ui2.TimeTickRegistry;
import app.ui2.UiUtils;
import app.ui2.WallpaperChangeListener;

import com.welrovan.theme.store.SimpleStoreActivity;

import adconfig.ConfigLoadTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ThemeBroadcastReceiver extends BroadcastReceiver {

  public final int mode;

  public ThemeBroadcastReceiver(int mode) {
    this.mode = mode;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    switch(mode) {
      case 0: {
        String action = intent.getAction();
        if(TextUtils.equals(context.getPackageName() + ".PRIME_THEME_UNLOCK_ACTION", action)) {
          SimpleStoreActivity.onPrimeUnlocked(context);
        }
        return;
      }
      case 1: {
        String action = intent.getAction();
        // Iterates a copy so registrations or removals during the loop cannot disturb it; cleared
        // references are skipped.
        ArrayList refs = new ArrayList(TimeTickRegistry.listeners);
        for(Iterator wrpIter = refs.iterator(); wrpIter.hasNext();) {
          WeakReference wrp = (WeakReference)wrpIter.next();
          TimeChangeListener listener = (TimeChangeListener)wrp.get();
          if(listener != null) {
            listener.toString();
            intent.getAction();
            // A date change posts onDateChange; any other action posts a d_2 runnable instead.
            if(TextUtils.equals(action, Intent.ACTION_DATE_CHANGED)) {
              TimeTickRegistry.handler.post(listener::onDateChange);
            } else {
              TimeTickRegistry.handler.post(new androidx.activity.d_2(listener, 29));
            }
          }
        }
        return;
      }
      default: {
        if (!UiUtils.atLeast33) {
          BackgroundExecutor.execute(new ConfigLoadTask(context, 1));
        }

        // Holds the set's lock while iterating, so other code synchronizing on it cannot change it
        // mid-loop.
        synchronized (CallbackHolder.pending) {
          for (WeakReference ref : (HashSet<WeakReference>) CallbackHolder.pending) {
            WallpaperChangeListener listener = (WallpaperChangeListener) ref.get();
            if (listener != null) {
              listener.toString();
              intent.getAction();
              CallbackHolder.handler.post(new ActionRunnable(listener, 0));
            }
          }
        }
      }
    }
  }
}
