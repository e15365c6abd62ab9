package app.adaptive;

/** Helpers for {@link AdaptiveIconShape} outlines. */
public final class ShapeUtils {
    /** The platform's default adaptive-icon mask: a square with 8-unit rounded corners. */
    public static final String DEFAULT_CORNERS =
            "M50,0L92,0C96.42,0 100,4.58 100,8L100,92C100,96.42 96.42,100 92,100L8,100C4.58,100 0,96.42 0,92L0,8C0,4.42 4.42,0 8,0L50,0Z";

    private ShapeUtils() {}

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
