package app.probe;

import androidx.core.view.k2_2;

/**
 * Singleton with no state of its own; each call asks k2_2 again.
 */
public final class DisplayLevelReader {
    public static final DisplayLevelReader instance;

    public final int getDisplayLevel() {
        // Passes through k2_2.v() unchanged, with no caching.
        return k2_2.v();
    }

    static {
        instance = new DisplayLevelReader();
    }
}
