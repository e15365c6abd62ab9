package com.solririo.preferencelib.preferences.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The colour swatch of the colour-picker layouts (a binding holds it; it shows its background colour). */
public class ColorPickerPanelView extends View {
    public ColorPickerPanelView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setColor(int color) {
        setBackgroundColor(color);
    }
}
