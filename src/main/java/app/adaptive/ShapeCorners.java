package app.adaptive;

import java.util.Locale;

/**
 * A square with four shaped corners (top-left, top-right, bottom-left, bottom-right). Bit i (1..3)
 * of mask set: corner i takes the first spec; clear: it takes the second (or the first when null).
 */
public final class ShapeCorners extends ShapePath {
    final PolygonSpec[] corners = new PolygonSpec[4];

    public ShapeCorners(PolygonSpec first, PolygonSpec other, int mask) {
        corners[0] = first;
        for (int i = 1; i < 4; i++) {
            corners[i] = (mask & (1 << i)) != 0 || other == null ? first : other;
        }
    }

    @Override
    public String asPathString() {
        // Corner points clockwise from top-right, each with its two tangent directions.
        float[][] pts = {{100, 0, 0, 1}, {100, 100, -1, 0}, {0, 100, 0, -1}, {0, 0, 1, 0}};
        int[] order = {1, 3, 2, 0};
        StringBuilder sb = new StringBuilder("M50,0");
        float dx = 1, dy = 0;
        for (int n = 0; n < 4; n++) {
            PolygonSpec c = corners[order[n]];
            float[] p = pts[n];
            float r = c.radius, k = r * c.controlShare();
            sb.append(String.format(Locale.US, "L%s,%s C%s,%s %s,%s %s,%s",
                    f(p[0] - dx * r), f(p[1] - dy * r), f(p[0] - dx * k), f(p[1] - dy * k),
                    f(p[0] + p[2] * k), f(p[1] + p[3] * k), f(p[0] + p[2] * r), f(p[1] + p[3] * r)));
            dx = p[2];
            dy = p[3];
        }
        return sb.append("Z").toString();
    }

    private static String f(float v) {
        return v == (int) v ? Integer.toString((int) v) : Float.toString(v);
    }
}
