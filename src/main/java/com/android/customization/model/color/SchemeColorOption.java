/*
 * Builds one colour option from a seed colour and a style. Its tile colours come from a
 * ColorsHolder. toScheme() reads the light scheme, so mLightColorScheme must be set first.
 */
package com.android.customization.model.color;

import java.util.Map;

import v4.ColorScheme;
import v4.ColorStyle;

/** A colour option drawn from a seed colour in one style (light and dark schemes). */
public class SchemeColorOption extends ColorOption {
    public final String source;
    public final ColorStyle style;
    public final ColorsHolder colorsHolder;
    public ColorScheme mLightColorScheme;
    public ColorScheme mDarkColorScheme;

    public SchemeColorOption(Map<String, String> packages, boolean isDefault, String source, ColorStyle style, int index, ColorsHolder colorsHolder) {
        // The style's enum name becomes the option's title.
        super(style.name(), packages, isDefault, index);
        this.source = source;
        this.style = style;
        this.colorsHolder = colorsHolder;
    }

    @Override
    public int[] getPreviewColors() {
        // Returns the holder's array itself, so later changes to it show on the tile.
        return colorsHolder.previewColors;
    }

    @Override
    public ColorScheme toScheme() {
        ColorScheme scheme = new ColorScheme();
        // Tones 6 and 5 become the two primary colours and neutral tone 1 becomes the secondary
        // colour; accentTones needs at least 7 entries and neutralTones at least 2.
        int[] accent = mLightColorScheme.accentTones;
        scheme.primaryColors.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{accent[6]}));
        scheme.primaryColors.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{accent[5]}));
        scheme.secondaryColors.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{mLightColorScheme.neutralTones[1]}));
        return scheme;
    }
}
