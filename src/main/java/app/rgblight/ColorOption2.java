/*
 * Immutable pair of an icon resource and the color index it selects.
 */
package app.rgblight;

public final class ColorOption2 {
    public final int iconRes;
    public final int position;

    public ColorOption2(int iconRes, int position) {
        this.iconRes = iconRes;
        this.position = position;
    }
}
