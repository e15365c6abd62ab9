/*
 * Writes an argument array to the debug log under tag "Logger".
 */
package app.log;

import android.util.Log;

import java.util.Arrays;

public final class Logger {
    public static void log(Object[] args) {
        Log.d("Logger", Arrays.toString(args));
    }
}
