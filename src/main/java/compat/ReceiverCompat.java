/*
 * Wraps Context calls so callers need not check the API level. Receiver registration passes the
 * exported flags only from API 33, and service start uses startForegroundService from API 26. The
 * color and drawable helpers forward directly, and the private constructor leaves the class
 * static-only.
 */
package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;

/** Context calls that differ between Android versions. */
public final class ReceiverCompat {
    /** flags: 2 exported, 4 not exported (Context.RECEIVER_*); they are passed on from Android 13. */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        // Below API 33 the flags are dropped.
        if (Build.VERSION.SDK_INT >= 33) return context.registerReceiver(receiver, filter, flags);
        return context.registerReceiver(receiver, filter);
    }

    public static void startForegroundService(Context context, Intent intent) {
        // Below API 26 a plain startService is used.
        if (Build.VERSION.SDK_INT >= 26) context.startForegroundService(intent);
        else context.startService(intent);
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    private ReceiverCompat() {
    }
}
