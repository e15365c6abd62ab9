package app.perf;

/** Performance level of the device: the stored preference 1, 2 and 3 pick these in order. */
public enum PerformanceMode {
    HIGH, MEDIUM, LOW
}
