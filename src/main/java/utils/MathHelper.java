package utils;

/** Small float arithmetic shared by animations. */
public final class MathHelper {
    /** (a - b) * c + d: e.g. (1 - t) * start + t moves from start to 1 as t goes from 0 to 1. */
    public static float subMulAdd(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }
}
