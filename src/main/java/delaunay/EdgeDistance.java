package delaunay;

import app.launcher.task.SharedHolder;

/** An edge with its distance to a point; sorts nearest first. */
public final class EdgeDistance implements Comparable<EdgeDistance> {
    public final SharedHolder edge;
    public final double distance;

    public EdgeDistance(SharedHolder edge, double distance) {
        this.edge = edge;
        this.distance = distance;
    }

    @Override
    public int compareTo(EdgeDistance o) {
        return Double.compare(distance, o.distance);
    }
}
