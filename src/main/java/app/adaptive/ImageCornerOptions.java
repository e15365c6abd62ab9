package app.adaptive;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/** Options for cutting icons to a shape at one icon size, and the measuring of an icon's content. */
public final class ImageCornerOptions {
    /** Bitmaps already cut to the current shape; cleared when the shape changes. */
    public static final Map<Bitmap, Boolean> processedBitmaps = Collections.synchronizedMap(new WeakHashMap<>());
    /** Packages whose icons keep their own background. */
    public static final Set<String> excludedPackages = new HashSet<>();
    public static final Bitmap.Config maskConfig = Bitmap.Config.ARGB_8888;

    public final Context context;
    public final int iconSize;

    public ImageCornerOptions(Context context, int iconSize) {
        this.context = context;
        this.iconSize = iconSize;
    }

    /** out[0]: the bounds of the bitmap's visible pixels as scale (share of the side) and insets. */
    public static void measure(Bitmap bitmap, ShapeParams[] out) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        int left = w, top = h, right = -1, bottom = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if ((px[y * w + x] >>> 24) > 40) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) {
            out[0] = new ShapeParams(1f, 0, 0, null, 0);
            return;
        }
        float scale = Math.max(right - left + 1, bottom - top + 1) / (float) Math.max(w, h);
        int edge = left == 0 || top == 0 || right == w - 1 || bottom == h - 1 ? 1 : 0;
        out[0] = new ShapeParams(scale, left / (float) w, top / (float) h, null, edge);
    }
}
