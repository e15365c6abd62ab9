/*
 * INSTANCE and its three aliases are one logger under the tag "AppLog". tag and info both return a
 * new logger for the given tag, and log writes at debug level.
 */
package logging;

import android.util.Log;

/** The app's logger: tag(name) gives a logger that writes under that tag. */
public final class AppLog {
    public static final AppLog INSTANCE = new AppLog("AppLog");
    public static final AppLog logger = INSTANCE;
    public static final AppLog instance = INSTANCE;
    public static final AppLog root = INSTANCE;

    public final String name;

    private AppLog(String name) {
        this.name = name;
    }

    public AppLog tag(String tag) {
        return new AppLog(tag);
    }

    public AppLog info(String tag) {
        return tag(tag);
    }

    public void log(String message) {
        Log.d(name, message);
    }
}
