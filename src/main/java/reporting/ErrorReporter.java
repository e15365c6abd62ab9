/*
 * Every public method ends in note, which logs a fixed label under one tag; the many names are
 * aliases sharing four priorities: error, warn, info and debug.
 */
package reporting;

import android.util.Log;

/** Notes progress and failures of background work in the log, with the thread it ran on. */
public final class ErrorReporter {
    private static final String TAG = "ErrorReporter";

    private ErrorReporter() {
    }

    /**
     * Appends the calling thread's name, so report() called on the main thread logs "error on
     * main".
     */
    private static void note(int priority, String what) {
        Log.println(priority, TAG, what + " on " + Thread.currentThread().getName());
    }

    public static void report() { note(Log.ERROR, "error"); }

    public static void reportError() { report(); }

    public static void reportFailure() { report(); }

    public static void trackFailure() { report(); }

    public static void logFailure() { report(); }

    public static void reportEmpty() { note(Log.WARN, "empty result"); }

    public static void warn() { note(Log.WARN, "warning"); }

    public static void reportMessage() { note(Log.INFO, "message"); }

    public static void info() { reportMessage(); }

    public static void checkpoint() { note(Log.DEBUG, "checkpoint"); }

    public static void check() { checkpoint(); }

    public static void printThreadInfo() { checkpoint(); }

    public static void track() { note(Log.DEBUG, "started"); }

    public static void trackDone() { note(Log.DEBUG, "done"); }

    public static void logSuccess() { trackDone(); }
}
