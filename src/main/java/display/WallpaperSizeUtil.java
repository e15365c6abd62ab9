package display;

import android.app.Activity;
import android.graphics.Point;

/** The wallpaper size for a portrait screen: its short side wide and its long side high. */
public final class WallpaperSizeUtil {
    public static int optimalWidth;
    public static int optimalHeight;

    public static void findOptimalDimensions(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(size);
        optimalWidth = Math.min(size.x, size.y);
        optimalHeight = Math.max(size.x, size.y);
    }
}
