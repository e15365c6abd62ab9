package app.adaptive;

/** One corner of a {@link ShapeCorners} outline: its radius and how far its curve is pulled out
 * towards the corner (0 = circular arc; higher = flatter, squircle-like sides). */
public final class PolygonSpec {
    public final float radius;
    public final int smoothing;

    public PolygonSpec(float radius, int smoothing) {
        this.radius = radius;
        this.smoothing = smoothing;
    }

    /** Distance of the cubic control points from the corner, as a share of the radius. */
    float controlShare() {
        return smoothing == 0 ? 0.448f : 0.6f / smoothing;
    }
}
