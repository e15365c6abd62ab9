package perf;

/** The companion of the PerformanceClass constants. */
public final class PerformanceClassCompanion {
    public static final PerformanceClassCompanion INSTANCE = new PerformanceClassCompanion();

    private PerformanceClassCompanion() {
    }
}
