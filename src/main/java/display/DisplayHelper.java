package display;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public final class DisplayHelper {
    /** The full size of the default display in pixels, system bars included. */
    public static Point getDisplaySize(Context context) {
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        return size;
    }
}
