package pool;

/** A key of a grouped pool; offer() gives it back to its own key pool once the map no longer needs it. */
public interface PoolKey {
    void offer();
}
