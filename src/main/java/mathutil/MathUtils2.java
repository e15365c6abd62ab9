/*
 * Two unrelated helpers: a scaled offset, and a check that a path is non-empty and exists on disk.
 */
package mathutil;

import android.text.TextUtils;

import java.io.File;

public final class MathUtils2 {
    /** base + value * num / den; e.g. (400, 3, 4, 100) gives 400. */
    public static float offsetByRatio(float value, float num, float den, float base) {
        return base + value * num / den;
    }

    public static boolean fileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }
}
