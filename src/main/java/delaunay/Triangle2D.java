package delaunay;

import app.launcher.task.SharedHolder;

/** A triangle of the triangulation; an edge is a SharedHolder of its two end points. */
public final class Triangle2D {
    public final Vector2D a;
    public final Vector2D b;
    public final Vector2D c;

    public Triangle2D(Vector2D a, Vector2D b, Vector2D c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    private boolean isVertex(Object v) {
        return v == a || v == b || v == c;
    }

    public boolean hasVertex(Vector2D v) {
        return isVertex(v);
    }

    public boolean hasEdge(SharedHolder edge) {
        return isVertex(edge.first) && isVertex(edge.second);
    }

    /** The vertex that is not on the edge, or null when the edge is not one of this triangle's. */
    public Vector2D oppositeVertex(SharedHolder edge) {
        if (!hasEdge(edge)) {
            return null;
        }
        return a != edge.first && a != edge.second ? a : b != edge.first && b != edge.second ? b : c;
    }
}
