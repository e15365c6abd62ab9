package com.liveeffectlib.colorpicker;

/** Hears the colour picked in the live effect colour picker while it is being chosen. */
public interface ColorChangeListener {
    void setPreviewColor(int color);
}
