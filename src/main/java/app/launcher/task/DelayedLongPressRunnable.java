package app.launcher.task;

import android.util.Log;

/** Told when preparing a delayed long press ran out of memory; the press is then dropped. */
public final class DelayedLongPressRunnable {
    public boolean cancelled;

    public void onOutOfMemory(OutOfMemoryError error) {
        cancelled = true;
        Log.w("DelayedLongPress", "long press dropped: out of memory", error);
    }
}
