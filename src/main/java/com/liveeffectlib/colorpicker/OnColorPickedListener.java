package com.liveeffectlib.colorpicker;

/** Hears the colour picked in a colour picker dialog. */
public interface OnColorPickedListener {
    void applyColor(int color);
}
