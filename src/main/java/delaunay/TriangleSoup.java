package delaunay;

import app.launcher.task.SharedHolder;

import java.util.ArrayList;

/** The triangles of a triangulation being built. */
public final class TriangleSoup {
    public final ArrayList<Triangle2D> triangles;

    public TriangleSoup(int capacity) {
        triangles = new ArrayList<>(capacity);
    }

    public void add(Triangle2D triangle) {
        triangles.add(triangle);
    }

    /** The other triangle that shares the edge with the given one, or null. */
    public Triangle2D findNeighbour(Triangle2D triangle, SharedHolder edge) {
        for (Triangle2D t : triangles) {
            if (t != triangle && t.hasEdge(edge)) {
                return t;
            }
        }
        return null;
    }

    /** Drops every triangle that has the vertex. */
    public void removeTrianglesUsing(Vector2D vertex) {
        triangles.removeIf(t -> t.hasVertex(vertex));
    }
}
