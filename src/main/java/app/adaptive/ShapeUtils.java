package app.adaptive;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

/** Helpers for {@link AdaptiveIconShape} outlines. */
public final class ShapeUtils {
    /** The platform's default adaptive-icon mask: a square with 8-unit rounded corners. */
    public static final String DEFAULT_CORNERS =
            "M50,0L92,0C96.42,0 100,4.58 100,8L100,92C100,96.42 96.42,100 92,100L8,100C4.58,100 0,96.42 0,92L0,8C0,4.42 4.42,0 8,0L50,0Z";

    /** The shape icons are cut to now, and its outline on the 0-100 square. */
    public static AdaptiveIconShape currentShape;
    public static Path shapePath;

    private ShapeUtils() {}

    public static Path createPath(AdaptiveIconShape shape) {
        return shape == null ? null : shape.getPath();
    }

    /**
     * The icon's content (params: its scale, padding and scale factor) centred inside the shape's
     * outline (params' own shape when it has one); colorMode 0 fills the shape white behind it,
     * -1 leaves it clear. Null for an empty bitmap.
     */
    public static Bitmap applyShape(AdaptiveIconShape shape, Bitmap icon, Bitmap.Config config,
                                    ShapeParams params, int colorMode, Object callback) {
        int w = icon.getWidth(), h = icon.getHeight();
        if (w == 0 || h == 0) return null;
        Bitmap out = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(out);
        Path path = (params.shape != null ? params.shape : shape).getPath();
        Matrix m = new Matrix();
        m.setScale(w / 100f, h / 100f);
        path.transform(m);
        canvas.clipPath(path);
        if (colorMode == 0) canvas.drawColor(Color.WHITE);
        float s = (1f - 2f * params.extraPadding / w) * params.scaleFactor / Math.max(params.scale, 0.01f);
        canvas.scale(s, s, w / 2f, h / 2f);
        canvas.drawBitmap(icon, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    /** A circular corner of the given radius. */
    public static PolygonSpec cornerRadius(int radius) {
        return new PolygonSpec(radius, 0);
    }

    /** Same outline: the same path data. */
    public static boolean equivalent(ShapePath a, ShapePath b) {
        return a != null && b != null && equivalent(a.asPathString(), b.asPathString());
    }

    /** Same path data once separators and spacing are evened out. */
    public static boolean equivalent(String a, String b) {
        return a != null && b != null && normalize(a).equals(normalize(b));
    }

    private static String normalize(String s) {
        return s.replaceAll("([A-Za-z])", " $1 ").replace(',', ' ').trim().replaceAll("\\s+", " ");
    }
}
