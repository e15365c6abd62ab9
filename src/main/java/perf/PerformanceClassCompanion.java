package perf;

/** Companion object of the com.calvizo.droiddex.constants.PerformanceClass constants. */
public final class PerformanceClassCompanion {
    public static final PerformanceClassCompanion INSTANCE = new PerformanceClassCompanion();

    private PerformanceClassCompanion() {
    }
}
