/*
 * Static one-line wrappers over platform calls, each passing fixed arguments to a single Android
 * API.
 */
package app.palette;

import android.app.ActivityManager;
import android.content.Context;
import android.os.IBinder;
import android.os.ext.SdkExtensions;
import android.view.Display;
import android.view.SurfaceControlViewHost;

import java.util.List;

public abstract class ApiCompat {
    public static SurfaceControlViewHost createViewHost(Context context, Display display, IBinder iBinder) {
        return new SurfaceControlViewHost(context, display, iBinder);
    }

    public static int getExtensionVersion() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static List getHistoricalExitReasons(ActivityManager activityManager) {
        // A null package, pid 0 and limit 0 ask for every recorded exit reason of the caller's own
        // package.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void noOp() {
    }

    public static void createDisplayWindowContext(Context context) {
        context.createWindowContext(2038, null);
    }
}
