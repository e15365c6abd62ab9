/*
 * Converts between packed sRGB colours and CAM16 hue, chroma and lightness J under
 * ViewingConditions.DEFAULT. fromColor runs the model forward (linearise, XYZ, CAM16 RGB,
 * adaptation, opponent axes), and toArgb runs it backwards. Each instance also keeps CAM16-UCS
 * coordinates, so distance can compare two colours. HctColors uses both directions in its
 * searches.
 */
package app.palette;

import androidx.core.graphics.ColorUtils;

/** A colour in the CAM16 appearance model (hue, chroma, lightness J), seen in the default viewing conditions. */
public final class ColorComponents {
    /**
     * Inverse of ThemeColors.xyzToCam16Rgb; for example, row 0 times column 0 of that matrix sums
     * to about 1.0000.
     */
    static final float[][] CAM16RGB_TO_XYZ = {
            {1.8620678f, -1.0112547f, 0.14918678f},
            {0.38752654f, 0.62144744f, -0.00897398f},
            {-0.01584150f, -0.03412294f, 1.0499644f}};
    /**
     * jstar, astar and bstar are the CAM16-UCS coordinates; only distance reads them.
     */
    public final float hue, chroma, j, jstar, astar, bstar;

    ColorComponents(float hue, float chroma, float j) {
        ViewingConditions vc = ViewingConditions.DEFAULT;
        this.hue = hue;
        this.chroma = chroma;
        this.j = j;
        // Colourfulness M is chroma times the fourth root of luminance adaptation, and M*
        // compresses it logarithmically.
        float m = chroma * vc.luminanceAdaptationRoot;
        double mstar = Math.log(1.0 + 0.0228 * m) / 0.0228, rad = Math.toRadians(hue);
        // J* = 1.7J / (1 + 0.007J), so J 100 stays 100 and J 50 becomes 85 / 1.35 ≈ 62.96.
        jstar = (1.0f + 100.0f * 0.007f) * j / (1.0f + 0.007f * j);
        astar = (float) (mstar * Math.cos(rad));
        bstar = (float) (mstar * Math.sin(rad));
    }

    /**
     * Maps an 8-bit sRGB channel to linear light on 0..100, for example 255 to 100 and 0 to 0.
     */
    static float linear(int c) {
        float v = c / 255.0f;
        return 100.0f * (v <= 0.04045f ? v / 12.92f : (float) Math.pow((v + 0.055f) / 1.055f, 2.4f));
    }

    public static ColorComponents fromColor(int argb) {
        ViewingConditions vc = ViewingConditions.DEFAULT;
        // Alpha bits are ignored; only the three 8-bit colour channels are read.
        float r = linear((argb >> 16) & 255), g = linear((argb >> 8) & 255), b = linear(argb & 255);
        float[] xyz = {0.41233895f * r + 0.35762064f * g + 0.18051042f * b,
                0.2126f * r + 0.7152f * g + 0.0722f * b,
                0.01932141f * r + 0.11916382f * g + 0.95034478f * b};
        float[] a = new float[3];
        for (int i = 0; i < 3; i++) {
            float[] row = ThemeColors.xyzToCam16Rgb[i];
            float d = vc.discountingFactors[i] * (xyz[0] * row[0] + xyz[1] * row[1] + xyz[2] * row[2]);
            // The response is compressed to 400x / (x + 27.13), with x = (FL·|d|/100)^0.42; the
            // sign of d is kept, so negative inputs mirror positive ones.
            float af = (float) Math.pow(vc.luminanceAdaptation * Math.abs(d) / 100.0, 0.42);
            a[i] = Math.signum(d) * 400.0f * af / (af + 27.13f);
        }
        // ca and cb are the red-green and yellow-blue opponent axes; p2 drives J, and u scales
        // chroma.
        double ca = (11.0 * a[0] - 12.0 * a[1] + a[2]) / 11.0, cb = (a[0] + a[1] - 2.0 * a[2]) / 9.0;
        double u = (20.0 * a[0] + 20.0 * a[1] + 21.0 * a[2]) / 20.0, p2 = (40.0 * a[0] + 20.0 * a[1] + a[2]) / 20.0;
        double hue = Math.toDegrees(Math.atan2(cb, ca));
        // atan2 gives -180..180, so adding 360 to negatives brings the hue into 0..360.
        hue = hue < 0 ? hue + 360.0 : hue >= 360.0 ? hue - 360.0 : hue;
        double j = 100.0 * Math.pow(p2 * vc.normalizedBrightnessBackground / vc.achromaticResponse, vc.surroundFactor * vc.baseExponential);
        // Hues below 20.14 are shifted up by 360 before the eccentricity cosine.
        double eHue = 0.25 * (Math.cos(Math.toRadians(hue < 20.14 ? hue + 360 : hue) + 2.0) + 3.8);
        double t = 50000.0 / 13.0 * eHue * vc.chromaticInduction * vc.backgroundInduction * Math.hypot(ca, cb) / (u + 0.305);
        double alpha = Math.pow(1.64 - Math.pow(0.29, vc.backgroundLuminanceRatio), 0.73) * Math.pow(t, 0.9);
        return new ColorComponents((float) hue, (float) (alpha * Math.sqrt(j / 100.0)), (float) j);
    }

    float distance(ColorComponents o) {
        double dJ = jstar - o.jstar, dA = astar - o.astar, dB = bstar - o.bstar;
        // The distance is 1.41·ΔE^0.63 over the UCS coordinates; equal colours give 0.
        return (float) (1.41 * Math.pow(Math.sqrt(dJ * dJ + dA * dA + dB * dB), 0.63));
    }

    /** The sRGB colour of this appearance; channels outside sRGB are clipped. */
    int toArgb() {
        ViewingConditions vc = ViewingConditions.DEFAULT;
        // A zero chroma or J gives alpha 0, which also avoids dividing by sqrt(0) when J is 0.
        double alpha = chroma == 0 || j == 0 ? 0 : chroma / Math.sqrt(j / 100.0);
        double t = Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, vc.backgroundLuminanceRatio), 0.73), 1.0 / 0.9);
        double rad = Math.toRadians(hue), eHue = 0.25 * (Math.cos(rad + 2.0) + 3.8);
        // The achromatic response comes from inverting the J formula of fromColor.
        double ac = vc.achromaticResponse * Math.pow(j / 100.0, 1.0 / vc.surroundFactor / vc.baseExponential);
        double p1 = eHue * (50000.0 / 13.0) * vc.chromaticInduction * vc.backgroundInduction;
        double p2 = ac / vc.normalizedBrightnessBackground, sin = Math.sin(rad), cos = Math.cos(rad);
        double gamma = 23.0 * (p2 + 0.305) * t / (23.0 * p1 + 11.0 * t * cos + 108.0 * t * sin);
        double a = gamma * cos, b = gamma * sin;
        double[] rgbA = {(460.0 * p2 + 451.0 * a + 288.0 * b) / 1403.0,
                (460.0 * p2 - 891.0 * a - 261.0 * b) / 1403.0,
                (460.0 * p2 - 220.0 * a - 6300.0 * b) / 1403.0};
        double[] f = new double[3];
        for (int i = 0; i < 3; i++) {
            // Inverts the 400x / (x + 27.13) compression, clamped at 0, before adaptation and
            // discounting are undone.
            double base = Math.max(0, 27.13 * Math.abs(rgbA[i]) / (400.0 - Math.abs(rgbA[i])));
            f[i] = Math.signum(rgbA[i]) * (100.0 / vc.luminanceAdaptation) * Math.pow(base, 1.0 / 0.42) / vc.discountingFactors[i];
        }
        float[][] m = CAM16RGB_TO_XYZ;
        return ColorUtils.XYZToColor(f[0] * m[0][0] + f[1] * m[0][1] + f[2] * m[0][2],
                f[0] * m[1][0] + f[1] * m[1][1] + f[2] * m[1][2],
                f[0] * m[2][0] + f[1] * m[2][1] + f[2] * m[2][2]);
    }
}
