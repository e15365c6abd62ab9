package limits;

import android.os.Build;

/** Platform checks for icon and colour features. */
public final class IconLimits {
    private IconLimits() {
    }

    public static boolean isAtLeastS() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /** android.graphics.ColorSpace exists from Android O. */
    public static boolean isColorSpaceAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
