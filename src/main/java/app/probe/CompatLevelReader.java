package app.probe;

import androidx.core.view.WindowInsetsCompat;

/**
 * Singleton with no state of its own; each call asks WindowInsetsCompat.Type again.
 */
public final class CompatLevelReader {
    public static final CompatLevelReader instance;

    public final int getCompatLevel() {
        // Passes through WindowInsetsCompat.Type.systemBars() unchanged, with no caching.
        return WindowInsetsCompat.Type.systemBars();
    }

    static {
        instance = new CompatLevelReader();
    }
}
