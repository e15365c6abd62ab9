package com.android.colorpicker;

import android.app.AlertDialog;
import android.content.Context;

import com.liveeffectlib.colorpicker.ColorChangeListener;
import com.liveeffectlib.colorpicker.OnColorPickedListener;
import com.solririo.preferencelib.preferences.colorpicker.ColorPickerLayout;

/**
 * The colour picker dialog of the light effect screens, starting at the given colour: b shows the
 * alpha slider, c asks for a hex field (the picker layout has none). OK hands the colour to j, an
 * OnColorPickedListener or a ColorChangeListener.
 */
public final class c_2 extends AlertDialog {
    public Object j;
    public boolean hexEnabled;
    final ColorPickerLayout picker;

    public c_2(Context context, int color) {
        super(context);
        picker = new ColorPickerLayout(context);
        picker.setColor(color);
        setView(picker);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (d, w) -> {
            int picked = picker.getColor();
            if (j instanceof OnColorPickedListener) ((OnColorPickedListener) j).applyColor(picked);
            else if (j instanceof ColorChangeListener) ((ColorChangeListener) j).setPreviewColor(picked);
        });
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (d, w) -> { });
    }

    public void b(boolean alphaVisible) {
        picker.setAlphaSliderVisible(alphaVisible);
    }

    public void c(boolean hexEnabled) {
        this.hexEnabled = hexEnabled;
    }
}
