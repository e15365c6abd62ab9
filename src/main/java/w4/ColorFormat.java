package w4;

/** Colour text for theme overlay settings. */
public final class ColorFormat {
    private ColorFormat() {
    }

    /** The colour's RGB as six upper-case hex digits, alpha dropped: 0xFF1B6EF3 gives "1B6EF3". */
    public static String toHex(int color) {
        return String.format("%06X", 0xFFFFFF & color);
    }
}
