/*
 * Static one-line wrappers around platform calls. They cover the home role queries on RoleManager,
 * binding a service with an executor, building a blend-mode color filter, and view-inspector
 * property mapping.
 */
package app.util;

import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

import java.util.concurrent.Executor;

public abstract class RoleUtils {

    public static Intent createHomeRoleIntent(RoleManager rm) {
        // Launching the returned intent for a result asks the user to make this app hold the home
        // role.
        return rm.createRequestRoleIntent("android.app.role.HOME");
    }
    public static boolean isHomeRoleHeld(RoleManager rm) {
        return rm.isRoleHeld("android.app.role.HOME");
    }
    public static boolean isHomeRoleAvailable(RoleManager rm) {
        return rm.isRoleAvailable("android.app.role.HOME");
    }
    /**
     * The wrapper takes the connection before the flags and executor, but the platform overload
     * wants it last, so the arguments are reordered on the next line.
     */
    public static boolean bindServiceWithExecutor(Context context, Intent intent,
            ServiceConnection conn, int flags, Executor executor) {
        return context.bindService(intent, flags, executor, conn);
    }
    public static BlendModeColorFilter createBlendModeFilter(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }
    public static void doNothing() {
    }
    public static int mapIconPadding(PropertyMapper mapper, int padding) {
        // Returns the mapper's id for an int property named iconPadding, under the given name id.
        return mapper.mapInt("iconPadding", padding);
    }
    public static InspectionCompanion.UninitializedPropertyMapException newUninitializedPropertyMapException() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }
}
