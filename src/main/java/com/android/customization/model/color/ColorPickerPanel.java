package com.android.customization.model.color;

import com.android.colorpicker.ColorPickHueView;
import com.android.colorpicker.ColorPickSatView;

/**
 * The colour picker panel of the colour section: a hue bar and a saturation bar; a picked colour
 * goes on to colorListener.
 */
public class ColorPickerPanel {
    public ColorPickHueView colorHubView;
    public ColorPickSatView colorSatView;
    public ColorSelectionListener colorListener;
}
