/*
 * Takes a colour picked on the main palette, replaces its alpha with the picker's opacity, and
 * passes the result to the picker's onColorSelected.
 */
package app.ui;

import androidx.core.graphics.ColorUtils;

public final class ColorSelectForwarder implements ColorSelectListener {
    public final ColorPickerDialogFragment picker;

    public ColorSelectForwarder(ColorPickerDialogFragment pickerFragment) {
        this.picker = pickerFragment;
    }

    @Override
    public final void onColorSelected(int i) {
        ColorPickerDialogFragment piker = picker;
        piker.onColorSelected(ColorUtils.setAlphaComponent(i, piker.opacity));
    }
}
