package perf;

/** Companion object of com.calvizo.droiddex.constants.PerformanceLevel. */
public final class PerformanceLevelCompanion {
}
