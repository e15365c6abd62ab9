/*
 * Value object holding the result of foreground processing, with equals, hashCode and toString
 * built over all five fields.
 */
package app.palette;

import app.ads.StringUtils;

import java.util.ArrayList;

/**
 * Result of processing
 */
public final class ProcessedForeground {
    /**
     * The three lists are untyped ArrayLists; equals and hashCode call methods on them directly,
     * so they must not be null.
     */
    public final ArrayList foregroundBitmaps;
    public final ArrayList fgColors;
    public final ArrayList bgColors;
    public final boolean internalMono;
    public final boolean useSourceColor;

    public ProcessedForeground(ArrayList foregroundBitmaps, ArrayList fgColors, ArrayList bgColors,
            boolean internalMono, boolean useSourceColor) {
        this.foregroundBitmaps = foregroundBitmaps;
        this.fgColors = fgColors;
        this.bgColors = bgColors;
        this.internalMono = internalMono;
        this.useSourceColor = useSourceColor;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProcessedForeground)) {
            return false;
        }
        ProcessedForeground other = (ProcessedForeground) o;
        // ArrayList.equals compares element by element in order, so the elements' own equals
        // decides equality.
        if (!foregroundBitmaps.equals(other.foregroundBitmaps)) {
            return false;
        }
        if (!fgColors.equals(other.fgColors)) {
            return false;
        }
        if (!bgColors.equals(other.bgColors)) {
            return false;
        }
        if (internalMono != other.internalMono) {
            return false;
        }
        return useSourceColor == other.useSourceColor;
    }

    @Override
    public final int hashCode() {
        // Folds each field in with factor 31, booleans as 1231 or 1237 like Boolean.hashCode, so
        // objects equal under equals share a hash.
        int result = foregroundBitmaps.hashCode() * 31;
        int result1 = (fgColors.hashCode() + result) * 31;
        return ((bgColors.hashCode() + result1) * 31 + (internalMono ? 1231 : 1237)) * 31
                + (useSourceColor ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // The last field and the closing parenthesis are passed to StringUtils.build along with
        // the builder.
        return StringUtils.build(new StringBuilder("ProcessedForeground(foregroundBitmaps=").append(foregroundBitmaps)
                .append(", fgColors=").append(fgColors).append(", bgColors=").append(bgColors)
                .append(", internalMono=").append(internalMono)
                .append(", useSourceColor="), useSourceColor, ")");
    }
}
