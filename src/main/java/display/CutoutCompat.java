package display;

import android.os.Build;
import android.view.WindowManager;

/** Lets a window draw into the display cutout (notch) on the short edges, where the platform has it (P+). */
public final class CutoutCompat {
    public static void enableCutoutMode(WindowManager.LayoutParams params) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }
}
