package app.perf;

import java.util.Collections;
import java.util.Set;

/** Features allowed at each PerformanceMode, in its order (HIGH, MEDIUM, LOW): low-performance devices get no blur. */
public final class PerformanceFeatures {
    public static final Set<String> firstModeFeatures = Collections.singleton("blur");
    public static final Set<String> secondModeFeatures = Collections.singleton("blur");
    public static final Set<String> thirdModeFeatures = Collections.emptySet();
}
