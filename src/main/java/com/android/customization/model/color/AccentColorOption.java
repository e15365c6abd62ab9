/*
 * A colour option made of a single accent colour. Its tile shows that colour alone, and applying
 * it stores a scheme whose primary colours hold one color_normal entry of it, with no secondary
 * colours.
 */
package com.android.customization.model.color;

import java.util.Map;

import v4.ColorScheme;

/** A single accent colour. */
public class AccentColorOption extends ColorOption {
    public final int accentColor;

    public AccentColorOption(String title, Map<String, String> packages, int accentColor, int index) {
        // Passes false for isDefault, so every accent option starts out as not default.
        super(title, packages, false, index);
        this.accentColor = accentColor;
    }

    @Override
    public int[] getPreviewColors() {
        return new int[]{accentColor};
    }

    @Override
    public ColorScheme toScheme() {
        ColorScheme scheme = new ColorScheme();
        scheme.primaryColors.add(new ColorCustomOption.ColorCustomInfo("color_normal", new int[]{accentColor}));
        return scheme;
    }
}
