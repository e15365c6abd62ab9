/*
 * Keeps a static list of weak references to listeners and one broadcast receiver on the
 * application context. Register adds a listener once and registers the receiver only when none is
 * registered; unregister unregisters it when the list empties. Each broadcast becomes one call per
 * live listener, posted to the main looper's handler.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import compat.ReceiverCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * One receiver for the clock broadcasts, shared by every registered listener (held weakly). It is
 * registered with the first listener and dropped with the last; listeners run on the main thread.
 */
public final class TimeTickRegistry {
    public static final ArrayList<WeakReference<TimeChangeListener>> listeners = new ArrayList<>();
    public static final Handler handler = new Handler(Looper.getMainLooper());
    private static Context registeredContext;
    private static final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Loops over a copy, so a concurrent register or unregister does not disturb it;
            // cleared references are skipped here and removed only by unregister.
            for (WeakReference<TimeChangeListener> ref : new ArrayList<>(listeners)) {
                TimeChangeListener listener = ref.get();
                if (listener == null) continue;
                if (Intent.ACTION_TIME_TICK.equals(action)) handler.post(listener::onTimeTick);
                else if (Intent.ACTION_DATE_CHANGED.equals(action)) handler.post(listener::onDateChange);
                else handler.post(listener::onTimeChange);
            }
        }
    };

    private TimeTickRegistry() {
    }

    public static synchronized void register(Context context, TimeChangeListener listener) {
        for (WeakReference<TimeChangeListener> ref : listeners) {
            // The identity check makes a second register of the same listener do nothing.
            if (ref.get() == listener) return;
        }
        listeners.add(new WeakReference<>(listener));
        if (registeredContext == null) {
            registeredContext = context.getApplicationContext();
            IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            filter.addAction(Intent.ACTION_DATE_CHANGED);
            ReceiverCompat.registerReceiver(registeredContext, receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }
    }

    public static synchronized void unregister(TimeChangeListener listener) {
        // Also prunes collected listeners, so the receiver is dropped once only cleared references
        // were left.
        listeners.removeIf(ref -> ref.get() == null || ref.get() == listener);
        if (listeners.isEmpty() && registeredContext != null) {
            registeredContext.unregisterReceiver(receiver);
            registeredContext = null;
        }
    }
}
