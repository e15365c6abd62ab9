package mathutil;

public final class MathUtil {
    /** (a - b) / den + base; e.g. the midpoint of a bisection: (max, min, 2, min). */
    public static float subDivAdd(float a, float b, float den, float base) {
        return (a - b) / den + base;
    }
}
