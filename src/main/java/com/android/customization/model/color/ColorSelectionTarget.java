/*
 * Immutable record pairing a WallpaperSection with a ColorGridController and an int position, all
 * final and set only by the constructor.
 */
package com.android.customization.model.color;

import app.callbacks.WallpaperSection;
import app.colorpicker.ColorGridController;

public final class ColorSelectionTarget {
    public final WallpaperSection colorSource;
    public final ColorGridController colorHolder;
    public final int position;

    public ColorSelectionTarget(WallpaperSection wallpaperSection, ColorGridController colorGridController, int position) {
        this.position = position;
        this.colorSource = wallpaperSection;
        this.colorHolder = colorGridController;
    }
}
