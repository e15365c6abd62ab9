package crash;

import android.util.Log;

/** Records an exception that the caller caught and survived. */
public final class CrashReporter {
    private CrashReporter() {
    }

    public static void report(Throwable e) {
        Log.e("CrashReporter", "caught", e);
    }
}
