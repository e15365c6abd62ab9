/*
 * Gives each thread a pe3 stamped with that thread's CPU time in milliseconds, and records it
 * under the map's lock in the shared WeakHashMap qe3.a, keyed by thread.
 */
package app.ads;

import ads_mobile_sdk.pe3;
import ads_mobile_sdk.qe3;

import android.os.SystemClock;

import java.util.WeakHashMap;

public final class ThreadStateHolder extends ThreadLocal {
  @Override
  public final Object initialValue() {
    WeakHashMap registry = qe3.a;
    pe3 state = new pe3(null, SystemClock.currentThreadTimeMillis(), null);
    Thread thread = Thread.currentThread();
    WeakHashMap threadStates = qe3.a;
    synchronized (threadStates) {
      threadStates.put(thread, state);
    }
    return state;
  }
}
