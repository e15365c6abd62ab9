/*
 * Finds an sRGB colour for a hue, chroma and CIELAB tone by two nested bisections. The outer one
 * narrows chroma. For each chroma, findByJ searches CAM16 J until the clipped colour lies within
 * 0.2 L* of the tone and within distance 1 of the requested hue.
 */
package app.palette;

import androidx.core.graphics.ColorUtils;

/** sRGB colours from hue, chroma and tone (L*): the closest colour in gamut, lowering chroma where needed. */
public final class HctColors {
    private static float lstar(int argb) {
        double[] lab = new double[3];
        ColorUtils.colorToLAB(argb, lab);
        return (float) lab[0];
    }

    /** The in-gamut colour of hue and chroma whose lightness J gives the tone, or null when none does. */
    private static ColorComponents findByJ(float hue, float chroma, float tone) {
        float low = 0, high = 100, bestDL = 1000, bestDE = 1000;
        ColorComponents best = null;
        while (Math.abs(low - high) > 0.01f) {
            float mid = low + (high - low) / 2;
            int clipped = new ColorComponents(hue, chroma, mid).toArgb();
            float clippedL = lstar(clipped), dL = Math.abs(tone - clippedL);
            // A clipped colour is accepted only when it is within 0.2 L* of the tone; the check
            // against a colour with the requested hue but its own chroma and J measures only hue
            // drift.
            if (dL < 0.2f) {
                ColorComponents c = ColorComponents.fromColor(clipped);
                float dE = c.distance(new ColorComponents(hue, c.chroma, c.j));
                if (dE <= 1.0f) {
                    bestDL = dL;
                    bestDE = dE;
                    best = c;
                }
            }
            // bestDL and bestDE start at 1000, so this exit needs an exact match.
            if (bestDL == 0 && bestDE == 0) break;
            // L* rises with J, so the bisection moves toward the tone.
            if (clippedL < tone) low = mid; else high = mid;
        }
        return best;
    }

    public static int toArgb(float hue, float chroma, float tone) {
        // Chroma below 1, or a tone that rounds to 0 or 100 (for example 99.6), gives the neutral
        // grey of that L*.
        if (chroma < 1.0f || Math.round(tone) <= 0 || Math.round(tone) >= 100) {
            return ColorUtils.LABToColor(tone, 0, 0);
        }
        hue = Math.max(0, Math.min(360, hue));
        float high = chroma, mid = chroma, low = 0;
        boolean first = true;
        ColorComponents answer = null;
        // The first pass tries the full chroma and returns on success; after that, failures lower
        // high and successes raise low, until the range is under 0.4.
        while (Math.abs(low - high) >= 0.4f) {
            ColorComponents c = findByJ(hue, mid, tone);
            if (first) {
                if (c != null) return c.toArgb();
                first = false;
            } else if (c == null) {
                high = mid;
            } else {
                answer = c;
                low = mid;
            }
            mid = low + (high - low) / 2;
        }
        return answer == null ? ColorUtils.LABToColor(tone, 0, 0) : answer.toArgb();
    }
}
