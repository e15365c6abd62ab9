package app.work;

/**
 * Result signalling that the work should be run again.
 */
public final class Retry extends WorkResult {

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Retry has no state, so any two Retry objects are equal.
        return o != null && getClass() == o.getClass();
    }

    @Override
    public final int hashCode() {
        // Class-name hash keeps all Retry objects consistent with equals.
        return Retry.class.getName().hashCode();
    }

    @Override
    public final String toString() {
        return "Retry";
    }
}
