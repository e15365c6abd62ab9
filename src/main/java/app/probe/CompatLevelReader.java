package app.probe;

import androidx.core.view.k2_2;

/**
 * Singleton with no state of its own; each call asks k2_2 again.
 */
public final class CompatLevelReader {
    public static final CompatLevelReader instance;

    public final int getCompatLevel() {
        // Passes through k2_2.A() unchanged, with no caching.
        return k2_2.A();
    }

    static {
        instance = new CompatLevelReader();
    }
}
