/*
 * linear undoes the sRGB gamma of one 0..255 channel, rgbToXyz passes the three linear channels
 * through the D65 matrix, and pivotXyz is the CIELAB cube-root step.
 */
package app.graphics;

/** sRGB to CIE XYZ (D65, 0..100) and the CIELAB pivot function. */
public final class ColorMath {
    private static double linear(int c) {
        double v = c / 255.0;
        return v <= 0.04045 ? v / 12.92 : Math.pow((v + 0.055) / 1.055, 2.4);
    }

    /**
     * The argument order is r, out, g, b, and out needs three slots. White (255, 255, 255) gives Y
     * = 100.
     */
    public static void rgbToXyz(int r, double[] out, int g, int b) {
        double sr = linear(r), sg = linear(g), sb = linear(b);
        out[0] = 100 * (sr * 0.4124 + sg * 0.3576 + sb * 0.1805);
        out[1] = 100 * (sr * 0.2126 + sg * 0.7152 + sb * 0.0722);
        out[2] = 100 * (sr * 0.0193 + sg * 0.1192 + sb * 0.9505);
    }

    public static double pivotXyz(double v) {
        return v > 216.0 / 24389.0 ? Math.cbrt(v) : (24389.0 / 27.0 * v + 16) / 116;
    }
}
