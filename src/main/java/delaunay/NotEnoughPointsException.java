package delaunay;

/** Thrown when a point set is too small to triangulate. */
public final class NotEnoughPointsException extends Exception {
    public NotEnoughPointsException(String message) {
        super(message);
    }
}
