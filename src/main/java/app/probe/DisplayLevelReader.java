package app.probe;

import androidx.core.view.WindowInsetsCompat;

/**
 * Singleton with no state of its own; each call asks WindowInsetsCompat.Type again.
 */
public final class DisplayLevelReader {
    public static final DisplayLevelReader instance;

    public final int getDisplayLevel() {
        // Passes through WindowInsetsCompat.Type.displayCutout() unchanged, with no caching.
        return WindowInsetsCompat.Type.displayCutout();
    }

    static {
        instance = new DisplayLevelReader();
    }
}
