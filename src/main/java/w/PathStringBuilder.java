package w;

/** Rotation codes of a video export: 1 to 4 stand for 0, 90, 180 and 270 degrees (util.Helpers.rotationOf). */
public final class PathStringBuilder {
    /** The codes 1..count in order. */
    public static int[] valuesOf(int count) {
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) codes[i] = i + 1;
        return codes;
    }
}
