package shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Finds the opaque shape of an image: the image is drawn into a size x size alpha bitmap, whose bytes
 * (pixels, one per pixel) are scanned row by row for each row's left and right opaque edge.
 */
public final class ShapeBoundsDetector {
    public final int size;
    public final Bitmap bitmap;
    public final Canvas canvas;
    public final byte[] pixels;
    public final float[] leftEdges;
    public final float[] rightEdges;

    public ShapeBoundsDetector(int size) {
        this.size = size;
        bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ALPHA_8);
        canvas = new Canvas(bitmap);
        pixels = new byte[size * size];
        leftEdges = new float[size];
        rightEdges = new float[size];
    }

    /**
     * Makes the edge of rows topY..bottomY convex: rows that stick inwards (or are empty, -1) are set on the
     * straight line between their outer neighbours. direction 1 for a left edge, -1 for a right edge.
     */
    public static void smoothEdges(int direction, int topY, float[] edges, int bottomY) {
        int[] hull = new int[bottomY - topY + 1];
        int n = 0;
        for (int y = topY; y <= bottomY; y++) {
            if (edges[y] < 0) continue;
            // Drops the last hull row while it lies on or inside the line from the one before it to y.
            while (n >= 2) {
                int a = hull[n - 2], b = hull[n - 1];
                if (direction * ((edges[b] - edges[a]) * (y - a) - (edges[y] - edges[a]) * (b - a)) < 0) break;
                n--;
            }
            hull[n++] = y;
        }
        for (int i = 1; i < n; i++) {
            int a = hull[i - 1], b = hull[i];
            for (int y = a + 1; y < b; y++) edges[y] = edges[a] + (edges[b] - edges[a]) * (y - a) / (b - a);
        }
    }
}
