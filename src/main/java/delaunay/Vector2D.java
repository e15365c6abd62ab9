/*
 * Immutable plane vector whose operations return new values and never change the receiver.
 */
package delaunay;

/** A point or direction in the plane. */
public final class Vector2D {
    public final double x;
    public final double y;

    public Vector2D(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public Vector2D sub(Vector2D v) {
        return new Vector2D(x - v.x, y - v.y);
    }

    /**
     * For example, (1,2)·(3,4) = 3 + 8 = 11. A result of zero means the two vectors are
     * perpendicular.
     */
    public double dot(Vector2D v) {
        return x * v.x + y * v.y;
    }
}
