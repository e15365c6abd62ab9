package perf;

/** The companion of the PerformanceLevel enum. */
public final class PerformanceLevelCompanion {
}
