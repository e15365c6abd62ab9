package app.cache;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs bitmaps for the blurred-wallpaper backgrounds: passes of a box blur of the given radius
 * over rows, then columns (three passes come close to a Gaussian).
 */
public final class BlurEffect {
    public final Context context;
    public final int passes;

    public BlurEffect(Context context, int passes) {
        this.context = context;
        this.passes = Math.max(1, passes) * 3;
    }

    /** A blurred copy of the bitmap; the source is left as it is. */
    public Bitmap applyBlur(Bitmap source, int radius) {
        int w = source.getWidth(), h = source.getHeight();
        int[] pixels = new int[w * h], tmp = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int p = 0; p < passes; p++) {
            box(pixels, tmp, w, h, radius, 1, w);
            box(tmp, pixels, h, w, radius, w, 1);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /** One box pass along lines of length n (step between pixels), lines apart by lineStep. */
    static void box(int[] in, int[] out, int n, int lines, int r, int step, int lineStep) {
        int size = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0, red = 0, g = 0, b = 0;
            for (int i = -r; i <= r; i++) {
                int c = in[base + Math.max(0, Math.min(n - 1, i)) * step];
                a += c >>> 24; red += (c >> 16) & 255; g += (c >> 8) & 255; b += c & 255;
            }
            for (int i = 0; i < n; i++) {
                out[base + i * step] = (a / size) << 24 | (red / size) << 16 | (g / size) << 8 | (b / size);
                int add = in[base + Math.min(n - 1, i + r + 1) * step], sub = in[base + Math.max(0, i - r) * step];
                a += (add >>> 24) - (sub >>> 24);
                red += ((add >> 16) & 255) - ((sub >> 16) & 255);
                g += ((add >> 8) & 255) - ((sub >> 8) & 255);
                b += (add & 255) - (sub & 255);
            }
        }
    }
}
