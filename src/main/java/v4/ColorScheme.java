package v4;

import android.graphics.Color;

import java.util.ArrayList;

/**
 * A theme's colour scheme as the icon cache keeps it: the primary and secondary colour entries
 * (serialised by IconCache.recoveryCustomCfg) and the adjustments widgets apply to each.
 * Built from a seed colour (Monet side), it also holds the accent and neutral tones: 13 shades
 * each, from lightest (index 0) to darkest (index 12), in the seed's hue.
 */
public class ColorScheme {
    /** Lightness of each shade (0, 10, 50, 100, 200 ... 900, 1000). */
    private static final float[] SHADES = {1f, 0.95f, 0.9f, 0.8f, 0.7f, 0.6f, 0.49f, 0.4f, 0.3f, 0.2f, 0.1f, 0.05f, 0f};

    public ArrayList primaryColors = new ArrayList();
    public ArrayList secondaryColors = new ArrayList();
    public ArrayList primaryAdjustments = new ArrayList();
    public ArrayList secondaryAdjustments = new ArrayList();

    public int seed;
    public boolean darkTheme;
    public ColorStyle style = ColorStyle.TONAL_SPOT;
    public int[] accentTones = new int[0];
    public int[] neutralTones = new int[0];

    public ColorScheme() {
    }

    public ColorScheme(int seed, boolean darkTheme, ColorStyle style) {
        this.seed = seed;
        this.darkTheme = darkTheme;
        this.style = style;
        float[] hsv = new float[3];
        Color.colorToHSV(seed, hsv);
        float hue = hsv[0];
        float accentSat;
        switch (style) {
            case SPRITZ: accentSat = 0.2f; break;
            case VIBRANT: case RAINBOW: case FRUIT_SALAD: accentSat = 0.9f; break;
            case EXPRESSIVE: hue = (hue + 240f) % 360f; accentSat = 0.6f; break;
            case CONTENT: accentSat = Math.max(0.1f, hsv[1]); break;
            case MONOCHROMATIC: accentSat = 0f; break;
            default: accentSat = 0.45f; break;
        }
        accentTones = tones(hue, accentSat);
        neutralTones = tones(hue, style == ColorStyle.MONOCHROMATIC ? 0f : Math.min(accentSat, 0.08f));
    }

    private static int[] tones(float hue, float saturation) {
        int[] out = new int[SHADES.length];
        for (int i = 0; i < SHADES.length; i++) {
            out[i] = hsl(hue, saturation, SHADES[i]);
        }
        return out;
    }

    private static int hsl(float h, float s, float l) {
        float c = (1f - Math.abs(2f * l - 1f)) * s;
        float x = c * (1f - Math.abs((h / 60f) % 2f - 1f));
        float m = l - c / 2f;
        float r, g, b;
        int sector = (int) (h / 60f) % 6;
        switch (sector) {
            case 0: r = c; g = x; b = 0; break;
            case 1: r = x; g = c; b = 0; break;
            case 2: r = 0; g = c; b = x; break;
            case 3: r = 0; g = x; b = c; break;
            case 4: r = x; g = 0; b = c; break;
            default: r = c; g = 0; b = x; break;
        }
        return Color.rgb(Math.round((r + m) * 255), Math.round((g + m) * 255), Math.round((b + m) * 255));
    }
}
