package limits;

import android.content.Context;
import android.os.Build;

import com.welrovan.os14.launcher.R;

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

    /** How many colours the colour section shows in one row (those preselected on its first opening). */
    public static int getShowColorCount(Context context) {
        return context.getResources().getInteger(R.integer.color_section_columns);
    }

    /** How many colours the colour section lets the user select at once. */
    public static int getMaxSelectionCount(Context context) {
        return context.getResources().getInteger(R.integer.max_color_selection);
    }

    /** How many decorations the icon decoration section lets the user select at once. */
    public static int getDecoratorLimit(Context context) {
        return context.getResources().getInteger(R.integer.max_decorator_selection);
    }

    /** How many icon backs the icon back section lets the user select at once (1: a pick replaces). */
    public static int getIconBackLimit(Context context) {
        return context.getResources().getInteger(R.integer.max_icon_back_selection);
    }
}
