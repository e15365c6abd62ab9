package com.solririo.preferencelib.preferences.colorpicker;

/** Told of each colour the user sets on a {@link ColorPickerView}. */
public interface OnColorChangedListener {
    void onColorChanged(int color);
}
